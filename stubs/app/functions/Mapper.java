// Stands in for androidx.arch.core.util.Function: maps one value to another.
package app.functions;

public interface Mapper {
    Object apply(Object input);
}

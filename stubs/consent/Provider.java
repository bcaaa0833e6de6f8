// Stands in for the consent SDK's provider interface (dependency graph): a() supplies the value.
package consent;

public interface Provider {
    Object get();
}

// Stands in for the transport event store's Function: work run on a database or a cursor.
package app.core;

public interface DatabaseFunction {
    Object applyToDatabase(Object input);
}

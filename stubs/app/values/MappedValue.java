// Stands in for the value a CameraX future transform yields.
package app.values;

public class MappedValue {
}

// Stands in for the function a CameraX future transform runs on its input.
package app.mapping;

public interface ValueMapper {
    Object map(Object input);
}

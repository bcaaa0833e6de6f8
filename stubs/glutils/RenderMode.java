// Stands in for CameraX's OpenGL input format.
package glutils;

public enum RenderMode {
    DEFAULT,
    YUV
}

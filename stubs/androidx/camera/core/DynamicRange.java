// Stands in for CameraX's DynamicRange.
package androidx.camera.core;

/**
 * Holds only a name, unlike CameraX's DynamicRange, which carries an encoding and a bit depth.
 */
public final class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange("SDR");
    public final String name;

    public DynamicRange(String name) {
        this.name = name;
    }
}

// Stands in for CameraX's debug switch that turns on capture logging.
package app.debug;

public final class CaptureDebug {
    public static volatile boolean enabled;

    private CaptureDebug() {
    }

    public static void enable() {
        enabled = true;
    }
}

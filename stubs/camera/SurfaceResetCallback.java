// Stands in for the metering session's SurfaceResetCallback.
package camera;

public interface SurfaceResetCallback {
    void onSurfaceReset();
}

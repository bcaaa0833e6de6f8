// Stands in for CameraX's DeferrableSurface.SurfaceClosedException.
package camera;

import C.Q_2;

public final class SurfaceClosedException extends Exception {
    public final Q_2 surface;

    public SurfaceClosedException(String message, Q_2 surface) {
        super(message);
        this.surface = surface;
    }
}

// Stands in for CameraX's DeferrableSurface.SurfaceClosedException.
package camera;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}

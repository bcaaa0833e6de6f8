// Stands in for the metering session's surface release callback.
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import futures.FutureCallback;

public final class SurfaceReleaseCallback implements FutureCallback {
    private final Surface surface;
    private final SurfaceTexture surfaceTexture;

    public SurfaceReleaseCallback(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onSuccess(Object result) {
        surface.release();
        surfaceTexture.release();
    }

    @Override
    public void onFailure(Throwable throwable) {
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", throwable);
    }
}

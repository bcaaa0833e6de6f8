// Stands in for Camera2's SynchronizedCaptureSessionBaseImpl: held surfaces (k) under a lock (a), session (u).
package app.ads;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public final class SyncCaptureSession {
    public final Object a = new Object();
    public List<DeferrableSurface> k;
    public final Session u = new Session();

    // Stands in for CameraCaptureSessionCompat; j() closes it.
    public static final class Session {
        public boolean closed;

        public void j() {
            closed = true;
        }
    }
}

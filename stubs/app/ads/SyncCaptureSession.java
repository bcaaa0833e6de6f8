// Stands in for Camera2's SynchronizedCaptureSessionBaseImpl: held surfaces (k) under a lock (a), session (u).
package app.ads;

import C.Q_2;

import java.util.List;

public final class SyncCaptureSession {
    public final Object a = new Object();
    public List<Q_2> k;
    public final Session u = new Session();

    // Stands in for CameraCaptureSessionCompat; j() closes it.
    public static final class Session {
        public boolean closed;

        public void j() {
            closed = true;
        }
    }
}

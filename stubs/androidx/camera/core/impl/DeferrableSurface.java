// Stands in for CameraX's DeferrableSurface: close() completes its termination future.
package androidx.camera.core.impl;

import futures.FutureResult;

public class DeferrableSurface {
    // The termination future, done once the surface is closed.
    public final FutureResult terminationFuture = new FutureResult();
    public boolean closed;

    public void close() {
        closed = true;
        terminationFuture.set(null);
    }
}

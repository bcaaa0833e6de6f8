// Stands in for Camera2's CaptureSession: release completes its release future.
package app.ads;

import concurrent.AsyncResult;
import futures.FutureResult;

public final class CaptureSession {
    private final FutureResult releaseFuture = new FutureResult();

    public void release() {
        releaseFuture.set(null);
    }

    public AsyncResult releaseAsync() {
        return releaseFuture;
    }
}

// Stands in for CameraX's FutureChain: a future that follows another one.
package futures;

import concurrent.AsyncResult;

public final class ChainedFuture extends FutureResult {
    public static ChainedFuture from(AsyncResult future) {
        if (future instanceof ChainedFuture) {
            return (ChainedFuture) future;
        }
        ChainedFuture chained = new ChainedFuture();
        Futures.propagate(future, chained);
        return chained;
    }
}

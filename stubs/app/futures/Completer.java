// Stands in for CameraX's CallbackToFutureAdapter and its Completer: the completer records the value in its future.
package app.futures;

import concurrent.AsyncResult;
import futures.FutureResult;

import java.util.concurrent.Executor;

public final class Completer {
    public final FutureResult future = new FutureResult();
    // The debug label the resolver returned.
    public Object tag;

    public static AsyncResult getFuture(InitCallback resolver) {
        Completer completer = new Completer();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return completer.future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }

    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}

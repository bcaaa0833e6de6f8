// Stands in for the completion handler of Kotlin's Deferred.asListenableFuture.
package app.listeners;

import app.coroutines.Deferred;
import app.futures.Completer;

import java.util.concurrent.CancellationException;

public final class DeferredListener {
    private final Completer completer;
    private final Deferred deferred;

    public DeferredListener(Completer completer, Deferred deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    public void invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
    }
}

// Stands in for a Kotlin Deferred: completes once and tells its completion handlers.
package app.coroutines;

import app.listeners.DeferredListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class Deferred {
    private final List<DeferredListener> handlers = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable cause;

    public void complete(Object result) {
        finish(result, null);
    }

    public void completeExceptionally(Throwable throwable) {
        finish(null, throwable);
    }

    public void cancel() {
        finish(null, new CancellationException("Deferred was cancelled"));
    }

    private void finish(Object result, Throwable throwable) {
        List<DeferredListener> run;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            cause = throwable;
            run = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (DeferredListener handler : run) {
            handler.invoke(throwable);
        }
    }

    public void observe(boolean onCancelling, boolean invokeImmediately, DeferredListener handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        if (invokeImmediately) {
            handler.invoke(cause);
        }
    }

    public synchronized Object getCompleted() {
        if (!done || cause != null) {
            throw new IllegalStateException("This job has not completed with a value");
        }
        return value;
    }
}

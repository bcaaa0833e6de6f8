// Stands in for CameraX's Futures utilities.
package futures;

import app.functions.Mapper;
import concurrent.AsyncResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    public static AsyncResult immediateFuture(Object value) {
        return new FutureResult(value, 0);
    }

    /**
     * Cancelling the output here leaves the input running, while Guava's transform also cancels
     * the input.
     */
    public static AsyncResult transform(AsyncResult input, Mapper function, Executor executor) {
        FutureResult output = new FutureResult();
        addCallback(input, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    output.set(function.apply(result));
                } catch (RuntimeException e) {
                    output.setException(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                output.setException(throwable);
            }
        }, executor);
        return output;
    }

    public static void addCallback(AsyncResult future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (InterruptedException | CancellationException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    // Cancelling the returned future leaves the input running.
    public static AsyncResult nonCancellationPropagating(AsyncResult future) {
        FutureResult output = new FutureResult();
        propagate(future, output);
        return output;
    }

    static void propagate(AsyncResult from, FutureResult to) {
        from.addListener(() -> {
            if (from.isCancelled()) {
                to.cancel(false);
                return;
            }
            try {
                to.set(from.get());
            } catch (ExecutionException e) {
                to.setException(e.getCause());
            } catch (InterruptedException e) {
                to.setException(e);
            }
        }, Runnable::run);
    }
}

// Stands in for CameraX's settable/immediate futures: kind 0 holds a value, kind 1 a failure, no-arg stays pending.
package futures;

import concurrent.AsyncResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureResult implements AsyncResult {
    // The completed (null) shutdown future a provider chain starts from.
    public static final FutureResult PENDING = new FutureResult(null, 0);
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable error;

    public FutureResult() {
    }

    public FutureResult(Object result, int kind) {
        if (kind == 1) {
            setException((Throwable) result);
        } else {
            set(result);
        }
    }

    public boolean set(Object result) {
        return complete(result, null, false);
    }

    /**
     * Guava rejects a null throwable, but here a null throwable completes the future successfully
     * with a null value.
     */
    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return complete(null, new CancellationException("Future was cancelled"), true);
    }

    private boolean complete(Object result, Throwable throwable, boolean cancel) {
        List<Runnable> run;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            error = throwable;
            cancelled = cancel;
            run = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // Unlike Guava, which logs the error and goes on when a listener's executor throws, here
        // the exception escapes and the later listeners never run.
        for (Runnable listener : run) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw (CancellationException) error;
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}

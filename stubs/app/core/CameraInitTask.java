// Stands in for CameraX's initialization attempt: the device stand-in is ready at once.
package app.core;

import android.content.Context;
import android.os.SystemClock;

import app.futures.Completer;

import java.util.concurrent.Executor;

public final class CameraInitTask implements Runnable {
    private final CameraXInitializer initializer;
    private final Context context;
    private final int attempt;
    private final Completer completer;
    private final long startMs;

    public CameraInitTask(CameraXInitializer initializer, Context context, Executor executor, int attempt, Completer completer, long startMs) {
        this.initializer = initializer;
        this.context = context;
        this.attempt = attempt;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        initializer.context = context;
        initializer.initialized = true;
        Logs.log("CameraX", "Initialized on attempt " + attempt + " after " + (SystemClock.elapsedRealtime() - startMs) + " ms");
        completer.set(null);
    }
}

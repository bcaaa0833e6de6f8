// Stands in for small library helpers: CameraX Logger (m warn, j debug) and CameraXExecutors.directExecutor (l).
package A;

import android.util.Log;

import java.util.concurrent.Executor;

public final class e {
    private e() {
    }

    public static void m(String tag, String message) {
        Log.w(tag, message);
    }

    public static void j(String tag, String message) {
        Log.d(tag, message);
    }

    public static Executor l() {
        return Runnable::run;
    }

    /** AppCompatResources.getColorStateList: the colour list resource, stateful selectors included. */
    public static android.content.res.ColorStateList q(android.content.Context context, int resId) {
        return context.getColorStateList(resId);
    }

    /** ContextCompat.getMainExecutor: runs on the context's main thread. */
    public static Executor x(android.content.Context context) {
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());
        return command -> {
            if (!handler.post(command)) {
                throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
            }
        };
    }
}

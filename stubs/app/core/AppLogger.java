// Stands in for the libraries' loggers (CameraX Logger, transport Logging) and a background executor.
package app.core;

import android.util.Log;

import java.util.concurrent.Executor;

public final class AppLogger {
    private AppLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e("TRuntime." + tag, message, throwable);
    }

    public static void logHeader(Object value, String tag, String format) {
        Log.d("TRuntime." + tag, String.format(format, value));
    }

    public static Executor backgroundExecutor() {
        return Logs.ioExecutor();
    }
}

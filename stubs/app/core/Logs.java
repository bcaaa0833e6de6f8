// Stands in for CameraX's Logger (debug level) and CameraXExecutors.ioExecutor().
package app.core;

import android.util.Log;

import executor.CameraExecutor;

public final class Logs {
    private static final CameraExecutor IO = new CameraExecutor();

    private Logs() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static CameraExecutor ioExecutor() {
        return IO;
    }
}

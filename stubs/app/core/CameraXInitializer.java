// Stands in for CameraX (a device): after init, a recording writes a plain output file.
package app.core;

import android.content.Context;

import app.futures.Completer;
import concurrent.AsyncResult;
import executor.CameraExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class CameraXInitializer {
    public final Executor executor;
    public volatile boolean initialized;
    public Context context;
    public AsyncResult initFuture;
    private File output;
    private FileOutputStream stream;

    public CameraXInitializer() {
        this(new CameraExecutor());
    }

    public CameraXInitializer(Executor executor) {
        this.executor = executor;
    }

    // The context must be the CameraRecordingService (ActionDispatcher kind 0 casts it).
    public AsyncResult initialize(Context service) {
        initFuture = Completer.getFuture(new ActionDispatcher(0, this, service));
        return initFuture;
    }

    public synchronized void startRecording(File file) throws IOException {
        if (!initialized) {
            throw new IllegalStateException("CameraX is not initialized");
        }
        if (stream != null) {
            throw new IllegalStateException("A recording is already running");
        }
        stream = new FileOutputStream(file);
        stream.write(("camera recording " + System.currentTimeMillis() + "\n").getBytes(StandardCharsets.US_ASCII));
        output = file;
    }

    public synchronized File stopRecording() throws IOException {
        if (stream == null) {
            return null;
        }
        stream.close();
        stream = null;
        return output;
    }
}

// Stands in for CameraX's renderer-init and stream-update-cancel runnables.
package camera;

import app.core.RenderConfig;
import app.futures.Completer;
import processor.SurfaceRenderer;
import renderer.GlRenderer;
import video.StreamUpdateCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraTask implements Runnable {
    private final int kind;
    private GlRenderer renderer;
    private RenderConfig config;
    private Completer completer;
    private AtomicBoolean cancelled;
    private VideoCaptureHolder holder;
    private StreamUpdateCallback callback;

    public CameraTask(GlRenderer renderer, RenderConfig config, Completer completer) {
        this.kind = 17;
        this.renderer = renderer;
        this.config = config;
        this.completer = completer;
    }

    public CameraTask(SurfaceRenderer processor, RenderConfig config, Completer completer) {
        this(processor.renderer, config, completer);
    }

    public CameraTask(AtomicBoolean cancelled, VideoCaptureHolder holder, StreamUpdateCallback callback, int kind) {
        this.kind = kind;
        this.cancelled = cancelled;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 14) {
            // The stream update was cancelled: stop listening for its capture result.
            cancelled.set(true);
            holder.sessionBuilder.removeCaptureCallback(callback);
            return;
        }
        try {
            renderer.init(config);
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}

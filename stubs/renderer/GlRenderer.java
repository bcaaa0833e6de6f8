// Stands in for CameraX's OpenGlRenderer: work runs on its own render thread, no real GL.
package renderer;

import app.core.RenderConfig;

public class GlRenderer {
    public final RendererState state = new RendererState();
    public RenderConfig config;
    public boolean released;

    // Runs the task on a new render thread, or the failure handler once released.
    public void submit(Runnable task, Runnable onFailure) {
        if (released) {
            onFailure.run();
            return;
        }
        Thread thread = new Thread(task, "GLThread");
        state.renderThread = thread;
        thread.start();
    }

    public void init(RenderConfig config) {
        if (state.initialized.getAndSet(true)) {
            throw new IllegalStateException("OpenGlRenderer is already initialized");
        }
        this.config = config;
        state.applyMode(state.surface);
    }
}

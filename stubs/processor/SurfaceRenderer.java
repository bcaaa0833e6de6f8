// Stands in for CameraX's DefaultSurfaceProcessor, which renders through a GlRenderer.
package processor;

import renderer.GlRenderer;

public final class SurfaceRenderer {
    public final GlRenderer renderer = new GlRenderer();

    public void submit(Runnable task, Runnable onFailure) {
        renderer.submit(task, onFailure);
    }
}

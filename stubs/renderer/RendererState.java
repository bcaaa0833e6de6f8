// Stands in for the state of CameraX's OpenGlRenderer.
package renderer;

import glutils.RenderMode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RendererState {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread renderThread;
    public RenderMode mode = RenderMode.DEFAULT;
    public Object surface;
    // The mode the current program was built for, and the surface it draws to.
    public RenderMode appliedMode;
    public Object appliedSurface;

    public void applyMode(Object surface) {
        appliedMode = mode;
        appliedSurface = surface;
    }
}

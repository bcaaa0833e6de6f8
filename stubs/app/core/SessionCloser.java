// Stands in for the camera's holder of a session's surfaces, which it closes on release.
package app.core;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.List;

public final class SessionCloser {
    public final List<DeferrableSurface> surfaces = new ArrayList<>();

    public void closeSurfaces() {
        for (DeferrableSurface surface : surfaces) {
            surface.close();
        }
    }
}

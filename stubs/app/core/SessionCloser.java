// Stands in for the camera's holder of a session's surfaces, which it closes on release.
package app.core;

import C.Q_2;

import java.util.ArrayList;
import java.util.List;

public final class SessionCloser {
    public final List<Q_2> surfaces = new ArrayList<>();

    public void closeSurfaces() {
        for (Q_2 surface : surfaces) {
            surface.b();
        }
    }
}

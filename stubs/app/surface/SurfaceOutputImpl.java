// Stands in for CameraX's SurfaceOutputImpl, which keeps the completer of its close future.
package app.surface;

import app.futures.Completer;

public final class SurfaceOutputImpl {
    public Completer closeCompleter;
}

// Stands in for CameraX's SettableSurface, which keeps the completer of its surface future.
package app.surface;

import app.futures.Completer;

public final class SettableFuture {
    public Completer completer;
}

// Stands in for CameraX's ImageProxy.
package app.core;

import camera.EventWrapper;

public final class ProxyImage implements AutoCloseable {
    public final long timestamp;
    // The capture result matched to this image, if any.
    public EventWrapper info;
    public boolean closed;

    public ProxyImage(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void close() {
        closed = true;
    }
}

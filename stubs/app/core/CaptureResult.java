// Stands in for a CameraX ImageReaderProxy that hands out its queued images oldest first.
package app.core;

import app.common.ImageProxyHolder;

import java.util.ArrayDeque;

public final class CaptureResult implements ImageProxyHolder {
    public final ArrayDeque<ProxyImage> images = new ArrayDeque<>();

    @Override
    public synchronized ProxyImage acquireImage() {
        return images.pollFirst();
    }
}

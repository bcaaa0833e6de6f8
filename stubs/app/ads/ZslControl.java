// Stands in for CameraX's ZslControlImpl and its ring buffer of recent images.
package app.ads;

import app.core.ProxyImage;

import java.util.ArrayDeque;

public final class ZslControl {
    public final Buffer impl = new Buffer(3);

    public static final class Buffer {
        public final ArrayDeque<ProxyImage> images = new ArrayDeque<>();
        private final int capacity;

        public Buffer(int capacity) {
            this.capacity = capacity;
        }

        // The oldest image is closed when the buffer is full.
        public synchronized void addImage(ProxyImage image) {
            if (images.size() == capacity) {
                images.removeFirst().close();
            }
            images.addLast(image);
        }
    }
}

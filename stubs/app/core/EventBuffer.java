// Stands in for CameraX's MetadataImageReader: pairs images with capture results by timestamp.
package app.core;

import app.common.ImageProxyHolder;
import camera.EventWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventBuffer {
    public final Object lock = new Object();
    public int pendingCount;
    public boolean closed;
    public final Map<Long, EventWrapper> entries = new HashMap<>();
    public final Map<Long, ProxyImage> images = new HashMap<>();
    public final List<ProxyImage> matched = new ArrayList<>();

    public void process(ImageProxyHolder reader) {
        synchronized (lock) {
            if (closed) {
                return;
            }
            ProxyImage image = reader.acquireImage();
            if (image != null) {
                pendingCount--;
                images.put(image.timestamp, image);
                flush();
            }
        }
    }

    public void flush() {
        synchronized (lock) {
            Iterator<Map.Entry<Long, ProxyImage>> it = images.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, ProxyImage> entry = it.next();
                EventWrapper info = entries.remove(entry.getKey());
                if (info != null) {
                    entry.getValue().info = info;
                    matched.add(entry.getValue());
                    it.remove();
                }
            }
        }
    }
}

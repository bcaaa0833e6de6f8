// Stands in for CameraX's ImageReaderProxy (also named camera.ImageProxyHolder).
package app.common;

import app.core.ProxyImage;

public interface ImageProxyHolder {
    ProxyImage acquireImage();
}

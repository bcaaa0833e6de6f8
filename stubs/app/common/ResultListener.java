// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener (also named camera.ResultListener).
package app.common;

public interface ResultListener {
    void forwardResult(ImageProxyHolder reader);
}

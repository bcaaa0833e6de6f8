// Stands in for CameraX's CameraCaptureCallback; the base does nothing.
package app.common;

public abstract class EventListener {
    public void dispatchEvent(int captureConfigId, ListenerEvent event) {
    }

    public void onStateChanged(int state) {
    }
}

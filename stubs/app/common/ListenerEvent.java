// Stands in for CameraX's CameraCaptureResult.
package app.common;

public interface ListenerEvent {
    long getTimestamp();
}

// Stands in for CameraX's CameraCaptureResult; id() is its timestamp.
package app.common;

public interface ListenerEvent {
    long getTimestamp();
}

// Stands in for CameraX's VideoCapture use case (its session config builder).
package camera;

import androidx.camera.core.impl.SessionConfig;

public final class VideoCaptureHolder {
    public final SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
}

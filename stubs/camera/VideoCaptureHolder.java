// Stands in for CameraX's VideoCapture use case (its session config builder).
package camera;

import C.B0_2;

public final class VideoCaptureHolder {
    public final B0_2 sessionBuilder = new B0_2();
}

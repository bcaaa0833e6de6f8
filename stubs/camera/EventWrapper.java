// Stands in for CameraX's CameraCaptureResultImageInfo: the capture result matched to an image.
package camera;

import app.common.ListenerEvent;

public final class EventWrapper {
    public final ListenerEvent event;

    public EventWrapper(ListenerEvent event) {
        this.event = event;
    }
}

// Stands in for VideoCapture's capture callback that completes the stream update.
package video;

import app.futures.Completer;
import camera.TagBundle;
import camera.VideoCaptureHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateCallback {
    private final AtomicBoolean cancelled;
    private final Completer completer;
    private final VideoCaptureHolder holder;

    public StreamUpdateCallback(AtomicBoolean cancelled, Completer completer, VideoCaptureHolder holder) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.holder = holder;
    }

    // A result tagged with this completer's hash completes it once, and the callback removes itself.
    public void onCaptureCompleted(TagBundle resultTags) {
        Object tag = resultTags.tags.get("androidx.camera.video.VideoCapture.streamUpdate");
        if (tag != null && (Integer) tag == completer.hashCode() && completer.set(null) && !cancelled.getAndSet(true)) {
            holder.sessionBuilder.removeCaptureCallback(this);
        }
    }
}

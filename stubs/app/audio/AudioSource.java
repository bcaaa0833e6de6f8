// Stands in for CameraX's AudioSource (a device: release only marks it released).
package app.audio;

import java.util.concurrent.Executor;

public final class AudioSource {
    public final Executor executor;
    public boolean released;

    public AudioSource(Executor executor) {
        this.executor = executor;
    }

    public void release() {
        released = true;
    }
}

// Stands in for CameraX's GLUtils thread and state helpers.
package glutils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void setFlag(AtomicBoolean flag, boolean value) {
        flag.set(value);
    }

    // Waits for the render thread's queued work to finish.
    public static void joinThread(Thread thread) {
        if (thread == null || thread == Thread.currentThread()) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

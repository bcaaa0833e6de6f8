// Stands in for Camera2CameraControlImpl's session config update.
package app.ads;

import java.util.concurrent.Executor;

public final class SessionConfigurer {
    public final Executor executor;
    public int updates;

    public SessionConfigurer(Executor executor) {
        this.executor = executor;
    }

    public void updateSessionConfig() {
        updates++;
    }
}

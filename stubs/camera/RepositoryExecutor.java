// Stands in for CameraX's camera executor handed to the capture session repository.
package camera;

import java.util.concurrent.Executor;

public final class RepositoryExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

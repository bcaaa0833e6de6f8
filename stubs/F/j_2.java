// Stands in for CameraX's camera executor handed to the capture session repository.
package F;

import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

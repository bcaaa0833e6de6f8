// Stands in for the consent SDK's request executor: runs each task on the handler's thread.
package O2;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class z_2 implements Executor {
    private final Handler handler;

    public z_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}

// Stands in for the consent SDK's request executor: runs each task on the handler's thread.
package consent;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class RequestExecutor implements Executor {
    private final Handler handler;

    public RequestExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}

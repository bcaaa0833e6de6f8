// Stands in for the HTTP client's task runner: runs queued tasks on a background executor.
package okhttp3.internal.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner {
    public final Executor executor = Executors.newCachedThreadPool();
}

// Stands in for the HTTP client's task runner: runs queued tasks on a background executor.
package o4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 {
    public final Executor executor = Executors.newCachedThreadPool();
}

// Stands in for the consent SDK's threads: the main-thread handler and the request executor.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreads {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final RequestExecutor REQUEST_EXECUTOR = new RequestExecutor(MAIN_HANDLER);
}

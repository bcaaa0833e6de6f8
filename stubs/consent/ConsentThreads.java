// Stands in for the consent SDK's threads: the main-thread handler and the request executor.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreads {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final RequestExecutor b = new RequestExecutor(a);
}

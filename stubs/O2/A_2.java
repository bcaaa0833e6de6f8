// Stands in for the consent SDK's threads: the main-thread handler and the request executor.
package O2;

import android.os.Handler;
import android.os.Looper;

public final class A_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final z_2 b = new z_2(a);
}

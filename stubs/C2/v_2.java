// Stands in for the ads SDK's precondition helpers: c() insists on the main thread.
package C2;

import android.os.Looper;

public final class v_2 {
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

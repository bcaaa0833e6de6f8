// Stands in for the services library's API client settings (looper for callbacks).
package A2;

import android.os.Looper;

public final class e {
    public final Looper looper;

    public e(Looper looper) {
        this.looper = looper;
    }
}

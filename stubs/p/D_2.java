// Stands in for androidx.biometric's KeyguardUtils.
package p;

import android.app.KeyguardManager;
import android.content.Context;

public final class D_2 {
    private D_2() {
    }

    public static KeyguardManager a(Context context) {
        return context == null ? null : context.getSystemService(KeyguardManager.class);
    }

    public static boolean b(KeyguardManager manager) {
        return manager.isDeviceSecure();
    }
}

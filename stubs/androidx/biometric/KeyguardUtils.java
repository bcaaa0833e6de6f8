// Stands in for androidx.biometric's KeyguardUtils.
package androidx.biometric;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtils {
    private KeyguardUtils() {
    }

    public static KeyguardManager a(Context context) {
        return context == null ? null : context.getSystemService(KeyguardManager.class);
    }

    public static boolean b(KeyguardManager manager) {
        return manager.isDeviceSecure();
    }
}

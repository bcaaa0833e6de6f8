// Stands in for androidx.biometric's PackageUtils (fingerprint feature check).
package p;

import android.content.pm.PackageManager;

public final class E_2 {
    private E_2() {
    }

    public static boolean a(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}

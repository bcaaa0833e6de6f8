// Stands in for androidx.biometric's PackageUtils (fingerprint feature check).
package androidx.biometric;

import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean hasSystemFeatureFingerprint(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}

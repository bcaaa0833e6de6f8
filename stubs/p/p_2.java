// Stands in for androidx.biometric's BiometricManager API 29 helper.
package p;

import android.hardware.biometrics.BiometricManager;

public final class p_2 {
    private p_2() {
    }

    @SuppressWarnings("deprecation")
    public static int a(BiometricManager manager) {
        return manager.canAuthenticate();
    }
}

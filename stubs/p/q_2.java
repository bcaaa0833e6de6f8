// Stands in for androidx.biometric's BiometricManager API 30 helper.
package p;

import android.hardware.biometrics.BiometricManager;

public final class q_2 {
    private q_2() {
    }

    public static int a(BiometricManager manager, int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}

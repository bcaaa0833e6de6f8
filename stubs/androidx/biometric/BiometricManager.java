// Stands in for androidx.biometric's BiometricManager (built from its injector) and its API 29 and 30 helpers.
package androidx.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class BiometricManager {
    /** The framework BiometricManager (API 29+), or null. */
    public final Object biometricManager;
    public final DefaultInjector injector;

    public BiometricManager(DefaultInjector injector) {
        this.injector = injector;
        this.biometricManager = Build.VERSION.SDK_INT >= 29 ? injector.context.getSystemService(android.hardware.biometrics.BiometricManager.class) : null;
    }

    /** canAuthenticate through the fingerprint hardware: 0 ready, 12 no hardware, 11 none enrolled. */
    @SuppressWarnings("deprecation")
    public int canAuthenticateWithFingerprint() {
        Context context = injector.context;
        FingerprintManager fingerprints = context == null ? null : context.getSystemService(FingerprintManager.class);
        if (fingerprints == null || !fingerprints.isHardwareDetected()) {
            return 12;
        }
        return fingerprints.hasEnrolledFingerprints() ? 0 : 11;
    }

    // Stands in for BiometricManager.DefaultInjector (holds the context).
    public static final class DefaultInjector {
        public final Context context;

        public DefaultInjector(Context context) {
            this.context = context;
        }
    }

    // Stands in for BiometricManager's API 29 helper.
    public static final class Api29Impl {
        private Api29Impl() {
        }

        @SuppressWarnings("deprecation")
        public static int canAuthenticate(android.hardware.biometrics.BiometricManager manager) {
            return manager.canAuthenticate();
        }
    }

    // Stands in for BiometricManager's API 30 helper.
    public static final class Api30Impl {
        private Api30Impl() {
        }

        public static int canAuthenticate(android.hardware.biometrics.BiometricManager manager, int authenticators) {
            return manager.canAuthenticate(authenticators);
        }
    }
}

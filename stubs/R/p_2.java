// Stands in for exp4j's Expression (j() evaluates) and androidx.biometric's BiometricManager (built from its injector).
package R;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import net.objecthunter.exp4j.Expression;

public final class p_2 {
    public final Expression expression;
    /** The framework BiometricManager (API 29+), or null. */
    public final Object p_3;
    public final p.r_2 injector;

    public p_2(Expression expression) {
        this.expression = expression;
        this.p_3 = null;
        this.injector = null;
    }

    public p_2(p.r_2 injector) {
        this.expression = null;
        this.injector = injector;
        this.p_3 = Build.VERSION.SDK_INT >= 29 ? injector.o.getSystemService(BiometricManager.class) : null;
    }

    /** Evaluates the expression; division by zero throws ArithmeticException. */
    public double j() {
        return expression.evaluate();
    }

    /** canAuthenticate through the fingerprint hardware: 0 ready, 12 no hardware, 11 none enrolled. */
    @SuppressWarnings("deprecation")
    public int f() {
        Context context = injector.o;
        FingerprintManager fingerprints = context == null ? null : context.getSystemService(FingerprintManager.class);
        if (fingerprints == null || !fingerprints.isHardwareDetected()) {
            return 12;
        }
        return fingerprints.hasEnrolledFingerprints() ? 0 : 11;
    }
}

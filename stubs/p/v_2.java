// Stands in for androidx.biometric's BiometricViewModel.
package p;

import java.util.concurrent.Executor;

public final class v_2 {
    /** The executor and callback that receive the result. */
    public Executor b;
    public t4.d_2 c;
    public j2.d_2 d;
    public com.google.android.gms.internal.ads.nd e;
    /** Fallback text of the credential button. */
    public CharSequence i;
    /** Set when the keyguard screen stands in for the prompt. */
    public boolean l;
    /** Delay showing the prompt. */
    public boolean n;
    /** The authenticators the prompt accepts (biometric strong). */
    public int authenticators = 15;
}

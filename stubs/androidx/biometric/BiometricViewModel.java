// Stands in for androidx.biometric's BiometricViewModel.
package androidx.biometric;

import java.util.concurrent.Executor;

public final class BiometricViewModel {
    /** The executor and callback that receive the result. */
    public Executor b;
    public BiometricPrompt.AuthenticationCallback c;
    public BiometricPrompt.PromptInfo d;
    public BiometricPrompt.CryptoObject e;
    /** Fallback text of the credential button. */
    public CharSequence i;
    /** Set when the keyguard screen stands in for the prompt. */
    public boolean l;
    /** Delay showing the prompt. */
    public boolean n;
    /** The authenticators the prompt accepts (biometric strong). */
    public int authenticators = 15;
}

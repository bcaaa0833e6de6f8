// Stands in for androidx.biometric's BiometricViewModel.
package androidx.biometric;

import java.util.concurrent.Executor;

public final class BiometricViewModel {
    /** The executor and callback that receive the result. */
    public Executor clientExecutor;
    public BiometricPrompt.AuthenticationCallback clientCallback;
    public BiometricPrompt.PromptInfo promptInfo;
    public BiometricPrompt.CryptoObject cryptoObject;
    /** Fallback text of the credential button. */
    public CharSequence negativeTextOverride;
    /** Set when the keyguard screen stands in for the prompt. */
    public boolean awaitingResult;
    /** Delay showing the prompt. */
    public boolean delayingPrompt;
    /** The authenticators the prompt accepts (biometric strong). */
    public int authenticators = 15;
}

// Stands in for androidx.biometric's BiometricPrompt: its prompt info, crypto object and authentication callback.
package androidx.biometric;

import javax.crypto.Cipher;

public final class BiometricPrompt {
    private BiometricPrompt() {
    }

    // Stands in for androidx.biometric's BiometricPrompt.AuthenticationCallback.
    public static abstract class AuthenticationCallback {
        public abstract void onAuthenticationError(int errorCode);

        public abstract void onAuthenticationSucceeded();
    }

    // Stands in for androidx.biometric's BiometricPrompt.PromptInfo.
    public static final class PromptInfo {
        public final int kind;

        public PromptInfo(int kind) {
            this.kind = kind;
        }
    }

    // Stands in for androidx.biometric's BiometricPrompt.CryptoObject.
    public static final class CryptoObject {
        public final Cipher cipher;

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
        }
    }
}

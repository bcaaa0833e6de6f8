// Stands in for androidx.biometric's BiometricPrompt: its prompt info and authentication callback.
package androidx.biometric;

public final class BiometricPrompt {
    private BiometricPrompt() {
    }

    // Stands in for androidx.biometric's BiometricPrompt.AuthenticationCallback (B error, C success).
    public static abstract class AuthenticationCallback {
        public abstract void B(int errorCode);

        public abstract void C();
    }

    // Stands in for androidx.biometric's BiometricPrompt.PromptInfo.
    public static final class PromptInfo {
        public final int kind;

        public PromptInfo(int kind) {
            this.kind = kind;
        }
    }
}

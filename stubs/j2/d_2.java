// Stands in for androidx.biometric's BiometricPrompt.PromptInfo.
package j2;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}

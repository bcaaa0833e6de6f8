// Stands in for androidx.biometric's BiometricPrompt.AuthenticationCallback (B error, C success).
package t4;

public abstract class d_2 {
    public abstract void B(int errorCode);

    public abstract void C();
}

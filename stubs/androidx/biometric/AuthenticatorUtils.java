// Stands in for androidx.biometric's AuthenticatorUtils.
package androidx.biometric;

public final class AuthenticatorUtils {
    private AuthenticatorUtils() {
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}

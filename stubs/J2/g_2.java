// Stands in for androidx.biometric's AuthenticatorUtils (v: is device credential allowed).
package J2;

public final class g_2 {
    private g_2() {
    }

    public static boolean v(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}

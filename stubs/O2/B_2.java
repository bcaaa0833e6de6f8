// Stands in for the consent SDK's precondition check.
package O2;

public final class B_2 {
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}

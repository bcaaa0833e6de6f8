// Stands in for the consent SDK's precondition check.
package consent;

public final class ConsentPreconditions {
    public static void checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}

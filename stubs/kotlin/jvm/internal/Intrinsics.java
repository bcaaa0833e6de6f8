// Stands in for Kotlin's Intrinsics.
package kotlin.jvm.internal;

public final class Intrinsics {
    /**
     * Message omits Kotlin's calling-method name.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

// Stands in for Kotlin's Intrinsics: e() rejects a null parameter by name.
package T3;

public final class e {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

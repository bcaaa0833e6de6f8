// Stands in for small Kotlin/AutoValue helpers: string concatenation and the unexpected-entry error.
package A;

import java.util.Iterator;

public final class t_2 {
    private t_2() {
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static IllegalArgumentException f(Iterator iterator) {
        return new IllegalArgumentException("Unexpected entry: " + iterator.next());
    }
}

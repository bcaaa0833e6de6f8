// Stands in for the Kotlin string-concatenation helper.
package app.core;

public final class Texts {
    private Texts() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

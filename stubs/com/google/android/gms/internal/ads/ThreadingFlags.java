// Stands in for the ads SDK's threading flags (a: background init, b: the other executor), both off.
package com.google.android.gms.internal.ads;

public final class ThreadingFlags {
    public static final ThreadingFlags a = new ThreadingFlags(Boolean.FALSE);
    public static final ThreadingFlags b = new ThreadingFlags(Boolean.FALSE);
    private final Object value;

    public ThreadingFlags(Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}

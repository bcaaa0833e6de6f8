// Stands in for the ads SDK's threading flags (both off).
package com.google.android.gms.internal.ads;

public final class ThreadingFlags {
    public static final ThreadingFlags INIT_ON_BG_THREAD = new ThreadingFlags(Boolean.FALSE);
    public static final ThreadingFlags INIT_ON_MAIN_THREAD = new ThreadingFlags(Boolean.FALSE);
    private final Object value;

    public ThreadingFlags(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}

// Stands in for the ads SDK's flag definitions: each flag holds its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    public static final M7 Wa = new M7(Boolean.FALSE);
    public final Object value;

    public M7(Object value) {
        this.value = value;
    }

    // Loads the flags for this context; the stand-in keeps the defaults.
    public static void a(Context context) {
    }
}

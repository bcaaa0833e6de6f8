// Stands in for the ads SDK's flag definitions: each flag holds its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final AdsFlags INIT_OFF_CALLING_THREAD = new AdsFlags(Boolean.FALSE);
    public final Object value;

    public AdsFlags(Object value) {
        this.value = value;
    }

    // Loads the flags for this context; the stand-in keeps the defaults.
    public static void load(Context context) {
    }
}

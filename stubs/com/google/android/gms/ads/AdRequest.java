// Stands in for the ads SDK's ad request, built from its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final A1.g_2 builder;

    public AdRequest(A1.g_2 builder) {
        this.builder = builder;
    }
}

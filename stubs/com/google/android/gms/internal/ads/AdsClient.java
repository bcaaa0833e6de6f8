// Stands in for the ads SDK's client singleton (d) holding the flag store (c).
package com.google.android.gms.internal.ads;


public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(AdsFlags flag) {
            return flag.value;
        }
    }
}

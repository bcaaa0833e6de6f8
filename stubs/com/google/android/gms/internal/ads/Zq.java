// Stands in for the ads SDK's mediation banner listener that forwards to the remote listener p.
package com.google.android.gms.internal.ads;

public final class Zq implements n2.j_2 {
    public final Object p;

    public Zq(Object remote) {
        this.p = remote;
    }
}

// Stands in for the ads SDK's remote initialisation listener bound to the settings manager.
package com.google.android.gms.internal.ads;

public final class Nl {
    public final Object target;
    public final int kind;

    public Nl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

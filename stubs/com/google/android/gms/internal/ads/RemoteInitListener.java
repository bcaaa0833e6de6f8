// Stands in for the ads SDK's remote initialisation listener bound to the settings manager.
package com.google.android.gms.internal.ads;

public final class RemoteInitListener {
    public final Object target;
    public final int kind;

    public RemoteInitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

// Stands in for the services library's API client settings (looper for callbacks).
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class ClientSettings {
    public final Looper looper;

    public ClientSettings(Looper looper) {
        this.looper = looper;
    }
}

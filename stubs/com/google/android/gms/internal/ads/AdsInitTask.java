// Stands in for the ads SDK's initialisation task posted to an executor.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsInitTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;
    public final int kind;

    public AdsInitTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}

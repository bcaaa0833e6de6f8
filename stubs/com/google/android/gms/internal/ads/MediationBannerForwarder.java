// Stands in for the ads SDK's mediation banner listener that forwards to the remote listener p.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class MediationBannerForwarder implements MediationBannerListener {
    public final Object remoteListener;

    public MediationBannerForwarder(Object remote) {
        this.remoteListener = remote;
    }
}

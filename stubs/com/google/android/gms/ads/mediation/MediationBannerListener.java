// Stands in for the ads SDK's mediation banner listener interface.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
}

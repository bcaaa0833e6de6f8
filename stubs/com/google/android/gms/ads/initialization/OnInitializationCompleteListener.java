// Stands in for the ads SDK's initialisation-complete listener given by initializeAds.
package com.google.android.gms.ads.initialization;

import android.util.Log;

public final class OnInitializationCompleteListener {
    public void onInitializationComplete(boolean initialized) {
        Log.d("Ads", "Mobile ads initialized: " + initialized);
    }
}

// Stands in for the ads SDK's banner view: a load keeps the request, nothing real is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Destroys the banner.
    public void destroy() {
        destroyed = true;
        request = null;
    }

    // Loads a banner for this request.
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    // Pauses the banner.
    public void pause() {
        paused = true;
    }
}

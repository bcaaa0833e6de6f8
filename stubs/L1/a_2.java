// Stands in for the ads SDK's initialisation-complete listener given by initializeAds.
package L1;

import android.util.Log;

public final class a_2 {
    public void a(boolean initialized) {
        Log.d("Ads", "Mobile ads initialized: " + initialized);
    }
}

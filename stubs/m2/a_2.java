// Stands in for the ads SDK's interstitial ad: a load delivers a plain ad whose show() reports opened and closed.
package m2;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public final String adUnitId;
    public b2.r_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, b2.e request, b_2 loadCallback) {
        loadCallback.d(new a_2(adUnitId));
    }

    public void setCallback(b2.r_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.a();
        }
    }
}

// Stands in for Play Billing's BillingClient.Builder (a: pending-purchases params, c: purchases listener).
package K0;

import android.content.Context;

public final class f_2 {
    public final Context context;
    public Object a;
    public Object c;
    public boolean userChoiceBilling;

    public f_2(Context context) {
        this.context = context;
    }

    // Whether the alternative (user choice) billing client is asked for.
    public boolean a() {
        return userChoiceBilling;
    }
}

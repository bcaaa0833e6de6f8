// Stands in for merged library pieces: kind 24 the ads SDK's ad request builder, kind 11 the billing connection listener (p: the purchase manager).
package A1;

import android.util.Log;

public final class g_2 {
    public final int kind;
    public Object p;

    public g_2(int kind) {
        this.kind = kind;
    }

    public g_2(Object p, int kind) {
        this.p = p;
        this.kind = kind;
    }

    // Billing setup finished with this result.
    public void a(app.billing.BillingResult result) {
        Log.d("Billing", "Billing setup finished: " + result.responseCode);
    }
}

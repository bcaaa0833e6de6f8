// Stands in for Play Billing's BillingClient: answers unpaid (no purchases unless a test adds one); a purchase flow ends cancelled.
package M1;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.core.ActionDispatcher;
import com.android.billingclient.api.Purchase;
import ui.ChoiceListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 {
    public final z2.i pendingPurchases;
    public final Context context;
    public final ActionDispatcher listener;
    public final List<Purchase> purchases = new ArrayList<>();
    public boolean connected;

    public a_2(z2.i pendingPurchases, Context context, ActionDispatcher listener) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.listener = listener;
    }

    public a_2(z2.i pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    // Starts the connection and reports the setup result.
    public void f(A1.g_2 connectionListener) {
        connected = true;
        // Reports code 0 at once and synchronously, whereas Play Billing connects to the store
        // service asynchronously.
        connectionListener.a(new BillingResult(0, ""));
    }

    // Queries the purchases the client holds.
    public void e(K0.p_2 params, PurchasesUpdatedListener responseListener) {
        if (!connected) {
            responseListener.onPurchasesUpdated(new BillingResult(-1, "Service disconnected"), new ArrayList<>());
            return;
        }
        responseListener.onPurchasesUpdated(new BillingResult(0, ""), new ArrayList<>(purchases));
    }

    // Launches the purchase flow for a product; with no store the user never pays, so it ends cancelled.
    public void c(Activity activity, String productId) {
        // Play Billing shows the store's purchase screen; this stub shows none, ignores productId
        // and at once reports code 1 with null purchases.
        listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null);
    }

    public void acknowledgePurchase(billing.AcknowledgeRequest request, ChoiceListener responseListener) {
        Purchase purchase = find(request.purchaseToken);
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        responseListener.onChoice(purchase != null ? 0 : 8);
    }

    public void consumeAsync(app.params.ConsumeParams params, ChoiceListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        purchases.remove(purchase);
        responseListener.onChoice(purchase != null ? 0 : 8);
    }

    private Purchase find(String token) {
        for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
            Purchase purchase = it.next();
            if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                return purchase;
            }
        }
        return null;
    }
}

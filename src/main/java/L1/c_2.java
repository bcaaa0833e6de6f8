package L1;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsPurchaseManager;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.core.MultiTaskRunner;

import java.util.List;

import ui.ChoiceListener;

/**
 * Kind 0: the buy-pro dialog's listener; the confirm button launches the purchase flow. Kind 1:
 * the purchases query response, handed to MultiTaskRunner on the screen's thread.
 */
public final class c_2 implements ChoiceListener, PurchasesUpdatedListener {
    public final AdsPurchaseManager manager;
    public final AppCompatActivity activity;
    public final int kind;

    public c_2(AdsPurchaseManager manager, AppCompatActivity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChoice(int choice) {
        if (choice == 1) {
            ((M1.a_2) manager.contextOrListener).c(activity, "calculator_actions_pro_version");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        activity.runOnUiThread(() -> new MultiTaskRunner(manager, 0).onPurchasesUpdated(billingResult, list));
    }
}

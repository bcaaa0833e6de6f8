/*
 * Robolectric tests of the purchase flow in AdsPurchaseManager. setUp clears both static
 * instances, fetches a fresh manager and keeps the object in its contextOrListener field as the
 * client whose purchases list the tests fill. The tests then drive the start-up query from
 * MainActivity, direct purchase-update callbacks and the buy dialog. Results are read back from
 * the "purchased" boolean, the purchases list, the notes card visibility, toasts, and codes
 * collected by a listener placed in quaternaryState.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.billing.BillingResult;
import app.core.ActionDispatcher;
import chaskaforyou.apps.calculatoractions.MainActivity;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The billing flow: client start, query, purchases updated. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Application app;
    private AdsPurchaseManager manager;
    private M1.a_2 client;
    private SharedPreferences prefs;
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both static fields are cleared before the lookup, so a manager and client from an
        // earlier test cannot carry state into this one.
        AdsPurchaseManager.adsInstance = null;
        AdsPurchaseManager.purchaseInstance = null;
        manager = AdsPurchaseManager.getPurchaseInstance(app);
        client = (M1.a_2) manager.contextOrListener;
        // This is the same preferences file and "purchased" key that every assertion on the flag
        // reads.
        prefs = app.getSharedPreferences("app-purchases-status", Context.MODE_PRIVATE);
    }

    /**
     * The purchase JSON has purchaseState 1, a fixed token "t1" and the given acknowledged flag.
     * False takes the acknowledge path; true stands for an already acknowledged purchase.
     */
    private static Purchase pro(boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"calculator_actions_pro_version\",\"purchaseState\":1,"
                + "\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"t1\"}", "sig");
    }

    // An owned purchase held by the client is queried when the calculator starts: consumed, flag written once.
    @Test
    public void queryConsumesAndWritesFlagOnce() throws Exception {
        assertTrue(client.connected);
        client.purchases.add(pro(false));
        // Setting up the activity runs the start-up query. The test expects state 1 in
        // quaternaryState, the held purchase removed from the list, the flag written true and the
        // notes card hidden.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ((C.S_2) manager.quaternaryState).state);
        assertTrue(client.purchases.isEmpty());
        assertTrue(prefs.getBoolean("purchased", false));
        assertEquals(android.view.View.GONE, screen.notesCard.getVisibility());

        // The flag is reset to false and an acknowledged purchase is added. After a second query,
        // the flag is expected to stay false and the purchase to remain, so the flag is written on
        // the first query only.
        prefs.edit().putBoolean("purchased", false).commit();
        client.purchases.add(pro(true));
        manager.queryInAppProducts(screen);
        // This drains queued main-thread work, so a posted query result has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("purchased", true));
        assertEquals(1, client.purchases.size());
    }

    // Purchase updates acknowledge, write the flag every time and report 0/-1/-2/-3.
    @Test
    public void purchaseUpdateCallbackCodes() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kind 19 is the dispatcher kind that receives onPurchasesUpdated for this manager.
        ActionDispatcher updates = new ActionDispatcher(19, manager, app);
        Purchase purchase = pro(false);
        client.purchases.add(purchase);

        // The card is visible before the update and hidden after it, once the purchase is
        // acknowledged and the flag is written.
        assertEquals(android.view.View.VISIBLE, screen.notesCard.getVisibility());
        updates.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(purchase));
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertTrue(prefs.getBoolean("purchased", false));
        assertEquals(app.getString(2131951938), ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, screen.notesCard.getVisibility());

        // From here on, reported codes land in the list. An empty list with code 0 writes the flag
        // false and reports -1. Code 1 reports -2. Code 6, and code 0 with a null list, each
        // report -3, giving [-1, -2, -3, -3].
        manager.quaternaryState = (ui.ChoiceListener) codes::add;
        updates.onPurchasesUpdated(new BillingResult(0, ""), new ArrayList());
        assertFalse(prefs.getBoolean("purchased", true));
        updates.onPurchasesUpdated(new BillingResult(1, ""), null);
        updates.onPurchasesUpdated(new BillingResult(6, ""), null);
        updates.onPurchasesUpdated(new BillingResult(0, ""), null);
        assertEquals(List.of(-1, -2, -3, -3), codes);
    }

    // Buy pro shows the dialog; confirming launches the purchase flow, which ends cancelled (unpaid).
    @Test
    public void buyProEndsCancelled() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager.quaternaryState = (ui.ChoiceListener) codes::add;
        manager.showPurchaseDialog(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the dialog's positive button. Clicking it launches the flow, which ends
        // unpaid: it reports -2, leaves isPurchased false and shows the cancellation toast.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(List.of(-2), codes);
        assertFalse(manager.isPurchased());
        assertEquals(app.getString(2131951937), ShadowToast.getTextOfLatestToast());
    }
}

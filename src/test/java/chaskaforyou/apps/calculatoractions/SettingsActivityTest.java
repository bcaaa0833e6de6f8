/*
 * Taps each SettingsActivity list entry and header button and checks what follows: a started
 * intent, a dialog or cleared cookies. tapEntry takes the bound SettingsHolder at a position and
 * clicks its card. By the checks here, positions 0 to 4 are the privacy page, store rating, cookie
 * clearing, the pro offer and the legal page.
 */
package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsPurchaseManager;
import app.ui.list.SettingsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static void tapEntry(SettingsActivity activity, int position) {
        SettingsHolder holder = (SettingsHolder) ((RecyclerView) activity.findViewById(R.id.settings_list)).findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.item_card).performClick();
    }

    @Test
    public void entriesOpenTheirPagesClearAndOfferPro() {
        // The static purchase instance is cleared before the activity is built.
        AdsPurchaseManager.purchaseInstance = null;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tapEntry(activity, 0);
        assertEquals("https://apps.example/calculator-actions/#privacy-policy", shadowOf(activity).getNextStartedActivity().getDataString());
        tapEntry(activity, 1);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities(true), the store intent resolves to nothing and throws, and the
        // entry must start nothing without failing. The check is then turned off so later entries
        // start normally.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapEntry(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).checkActivities(false);
        tapEntry(activity, 4);
        assertEquals("https://apps.example/calculator-actions/legal/", shadowOf(activity).getNextStartedActivity().getDataString());

        // A cookie is set first so clearing has something to remove; after confirming, it reads
        // back as null.
        CookieManager.getInstance().setCookie("https://site.example", "id=1");
        tapEntry(activity, 2);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertNull(CookieManager.getInstance().getCookie("https://site.example"));

        tapEntry(activity, 3);
        assertEquals(activity.getString(R.string.go_pro_message), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void headerButtons() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The header buttons open the maker's website and contact page, and close finishes the
        // activity.
        activity.findViewById(R.id.settings_website).performClick();
        assertEquals("https://app-maker.example", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.settings_contact).performClick();
        assertEquals("https://app-maker.example/contact/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.settings_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

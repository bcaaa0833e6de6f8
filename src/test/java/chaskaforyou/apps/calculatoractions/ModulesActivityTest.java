/*
 * Checks ModulesActivity's tool list: opening a tool from its row, saving and removing a tool's
 * code from the row's action icon, refusing a code that another key holds, and the legal and close
 * buttons. start seeds key, value pairs into the SettingsStore before building the activity, and
 * row takes a bound holder from the RecyclerView by adapter position.
 */
package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ModuleItem;
import app.ui.list.ModuleHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ModulesActivityTest {
    private ModulesActivity start(String... codes) {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < codes.length; i += 2) {
            store.editor.putString(codes[i], codes[i + 1]).commit();
        }
        return Robolectric.buildActivity(ModulesActivity.class).setup().get();
    }

    private static ModuleHolder row(ModulesActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // tests depend on rows 0 to 4 all being bound.
        return (ModuleHolder) ((RecyclerView) activity.findViewById(R.id.modules_list)).findViewHolderForAdapterPosition(position);
    }

    private static void enterCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(code);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void listOpensAToolAndSetsAndRemovesItsCode() {
        ModulesActivity activity = start();
        assertEquals(5, activity.toolAdapter.a());
        // Per the checks below, row 0 opens NotesActivity, row 1 holds the gallery key and row 4
        // holds the browser key.
        row(activity, 0).itemView.findViewById(R.id.item_card).performClick();
        assertEquals(NotesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no code yet, the action icon asks for one, and saving 77 marks the row's ModuleItem
        // enabled.
        row(activity, 4).actionIcon.performClick();
        enterCode("77");
        assertEquals("77", activity.settingsStore.prefs.getString("browser", null));
        assertTrue(((ModuleItem) activity.toolAdapter.items.get(4)).enabled);

        // With a code saved, the same icon offers removal: the positive button deletes the key and
        // clears enabled.
        row(activity, 4).actionIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(activity.settingsStore.prefs.contains("browser"));
        assertFalse(((ModuleItem) activity.toolAdapter.items.get(4)).enabled);
    }

    @Test
    public void codeHeldByAnotherKeyIsRefused() {
        ModulesActivity activity = start("hidden_tools", "12");
        // 12 already belongs to hidden_tools, so no gallery entry is written and the in-use toast
        // shows.
        row(activity, 1).actionIcon.performClick();
        enterCode("12");
        assertEquals("This code is already in use", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.settingsStore.prefs.contains("gallery"));
    }

    @Test
    public void legalLinkAndClose() {
        ModulesActivity activity = start();
        activity.findViewById(R.id.modules_legal).performClick();
        assertEquals("https://developer.example/legal/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.modules_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

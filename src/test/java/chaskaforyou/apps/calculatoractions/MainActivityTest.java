/*
 * Exercises MainActivity's calculator keys and the secret codes built on them: setting and
 * refusing codes, opening tools by code, biometric reset, the pro card, and the share, settings,
 * rate and exit flows. Codes live in a SettingsStore keyed by tool name. start seeds pairs into it
 * before building the activity, and the helpers tap views, read texts and fill or press the latest
 * dialog.
 */
package chaskaforyou.apps.calculatoractions;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricFragment;

import app.ads.AdsPurchaseManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Assigned by start; every helper reads views from it, so start must run first in each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        AdsPurchaseManager.purchaseInstance = null;
        AdsPurchaseManager.adsInstance = null;
        // Frames only run when the clock moves, so the hint animation stays as the screen left it.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * codes is read as key, value pairs: start("hidden_tools", "12", "notes", "3") commits two
     * entries, while an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private MainActivity start(String... codes) {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < codes.length; i += 2) {
            // commit writes synchronously, so the entries are stored before the activity is built
            // below.
            store.editor.putString(codes[i], codes[i + 1]).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the latest dialog has an android.R.id.edit field; the code is typed there and the
     * positive button pressed.
     */
    private void enterCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(code);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    private void choose(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void keysEvaluateRecallAndRefuseABadExpression() {
        start();
        // Multiplication binds first: 7+8×2 is 7+16, so 23 shows in the result before equals is
        // pressed.
        tap(R.id.main_key_7, R.id.main_key_plus, R.id.main_key_8, R.id.main_key_multiply, R.id.main_key_2);
        assertEquals("23", text(R.id.main_result));
        // Equals moves the result into the input and leaves the evaluated expression in
        // main_expression.
        tap(R.id.main_key_equals);
        assertEquals("23", text(R.id.main_input));
        assertEquals("7+8×2", text(R.id.main_expression));
        // Recall restores 7+8×2, and two backspaces leave 7+8. Brackets then opens one to give
        // 7+8(, and equals on that unbalanced text is refused by a toast with the input left as it
        // was.
        tap(R.id.main_key_recall, R.id.main_key_backspace, R.id.main_key_backspace, R.id.main_key_brackets, R.id.main_key_equals);
        assertEquals("Invalid expression", ShadowToast.getTextOfLatestToast());
        assertEquals("7+8(", text(R.id.main_input));
        tap(R.id.main_key_brackets, R.id.main_clear_card);
        assertEquals("", text(R.id.main_input));
    }

    @Test
    public void signKeyWithoutCodeSavesTheCodeAndStopsTheHint() {
        start();
        // With no hidden_tools code saved, the cursor hint animation is running.
        assertTrue(activity.cursorAnimator.isStarted());
        // Without a code, the sign key opens the code dialog instead of changing the sign.
        tap(R.id.main_key_sign);
        assertEquals("Set code", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)).getText().toString());
        enterCode("1234");
        assertEquals("1234", activity.preferences.prefs.getString("hidden_tools", null));
        // Another dialog follows the save, and the hint stops only after its positive button is
        // pressed.
        choose(android.R.id.button1);
        assertFalse(activity.cursorAnimator.isStarted());
        // With a code the sign key toggles the sign.
        tap(R.id.main_key_5, R.id.main_key_sign);
        assertEquals("-5", text(R.id.main_input));
    }

    @Test
    public void codeHeldByAnotherToolIsRefused() {
        start("notes", "42");
        // A long click on the clear card opens the same code dialog.
        activity.findViewById(R.id.main_clear_card).performLongClick();
        enterCode("42");
        assertEquals("This code is already in use", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.preferences.prefs.contains("hidden_tools"));
    }

    @Test
    public void savedCodesOpenTheToolsListOrTheirTool() {
        start("hidden_tools", "12", "notes", "3");
        // Typing a saved code and pressing equals opens its target instead of evaluating: 12 for
        // hidden_tools opens the tools list and clears the input, and 3 for notes opens
        // NotesActivity.
        tap(R.id.main_key_1, R.id.main_key_2, R.id.main_key_equals);
        assertEquals(ModulesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", text(R.id.main_input));
        tap(R.id.main_key_3, R.id.main_key_equals);
        assertEquals(NotesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void resetWith(int outcome) {
        // The outcome is stored before the flow starts. The reset test passes 0 and expects the
        // code removed, and the lockout test passes 7 and expects it kept.
        BiometricFragment.outcome = outcome;
        activity.findViewById(R.id.main_clear_card).performLongClick();
        choose(android.R.id.button1);
        // A few frames let the dialogs' windows settle so the prompt's result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void biometricResetClearsTheCode() {
        start("hidden_tools", "12");
        // With a code saved, the hint is not running at start; a successful reset must start it
        // again.
        assertFalse(activity.cursorAnimator.isStarted());
        resetWith(0);
        assertFalse(activity.preferences.prefs.contains("hidden_tools"));
        assertEquals("Secret code removed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.cursorAnimator.isStarted());
    }

    @Test
    public void biometricLockoutKeepsTheCode() {
        start("hidden_tools", "12");
        resetWith(7);
        assertEquals("12", activity.preferences.prefs.getString("hidden_tools", null));
        assertEquals("Too many attempts. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseHidesTheProCard() {
        // The purchase flag goes into its own preferences file before start, so the activity
        // already sees it when it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app-purchases-status", 0).edit().putBoolean("purchased", true).commit();
        start();
        assertEquals(View.GONE, activity.notesCard.getVisibility());
    }

    @Test
    public void extrasShareSettingsProAndTheRateThenExitDialogs() {
        start();
        assertEquals(View.VISIBLE, activity.notesCard.getVisibility());
        tap(R.id.main_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        tap(R.id.main_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.main_go_pro);
        assertEquals(activity.getString(R.string.go_pro_message), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The first back press shows the rate prompt: its positive button records review_given and
        // opens the market: page for this package, leaving the activity open.
        activity.onBackPressed();
        choose(android.R.id.button1);
        assertTrue(activity.reviewPrompt.prefs.getBoolean("review_given", false));
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        // Once review_given is set, back shows the exit dialog; cancelling it and idling for 100
        // ms finishes the activity with nothing started.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no store app, rating from the prompt or from the exit dialog opens nothing, and the exit one still closes.
        shadowOf(activity.getApplication()).checkActivities(true);
        // start rebuilds the activity field, and review_given is reset so the rate prompt shows
        // again on the next back press.
        start().reviewPrompt.editor.putBoolean("review_given", false).commit();
        activity.onBackPressed();
        choose(android.R.id.button1);
        activity.onBackPressed();
        choose(android.R.id.button1);
        assertTrue(activity.isFinishing());
    }
}

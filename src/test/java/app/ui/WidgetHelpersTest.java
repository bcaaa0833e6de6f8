/*
 * Tests the tint and drawable helpers on AdsPurchaseManager and the listeners that choose a
 * behaviour by an integer code, running them against Material end-icon delegates, a fade drawable
 * and a date picker on Robolectric views. Colour lists are compared with the app's colour
 * resources through their toString text. The progress-drawable test swaps in a
 * ResourceManagerInternal that records which ids are loaded. The listener tests call the focus and
 * click callbacks directly, then read visibility, activation, text and selection back from the
 * views.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.ResourceManagerInternal;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.AnimatorUpdateHandler;
import app.calculator.handlers.FocusChangeListener;
import app.ui.list.SettingsClickListener;

import chaskaforyou.apps.calculatoractions.R;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.util.ArrayList;
import java.util.List;

import material.FadeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The enabled-and-pressed state; DISABLED_PRESSED drops state_enabled, so a list whose first
     * entry is for not-enabled states matches that entry first.
     */
    private static final int[] PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    private static final int[] DISABLED_PRESSED = {android.R.attr.state_pressed};

    /**
     * ColorStateList does not override equals, so lists are compared by toString, which prints the
     * state specs, the colours and the default.
     */
    private void assertList(int colorRes, ColorStateList actual) {
        assertEquals(context.getColorStateList(colorRes).toString(), actual.toString());
    }

    @Test
    public void colourListsFollowTheDrawableTheyTint() {
        AdsPurchaseManager tints = new AdsPurchaseManager();
        // Each of these four drawables resolves to its own fixed colour resource.
        assertList(R.color.tint_edittext, tints.resolveColorStateList(context, R.drawable.edit_text));
        assertList(R.color.tint_switch_track, tints.resolveColorStateList(context, R.drawable.switch_track));
        assertList(R.color.tint_spinner, tints.resolveColorStateList(context, R.drawable.spinner_textfield));
        assertList(R.color.tint_seek_thumb, tints.resolveColorStateList(context, R.drawable.seekbar_thumb));
        // table lookups: checkable buttons, control-state drawables
        assertList(R.color.tint_btn_checkable, tints.resolveColorStateList(context, R.drawable.btn_radio_anim));
        assertList(R.color.tint_default, tints.resolveColorStateList(context, R.drawable.textfield_search));
        // the theme attrs are not pinned, so the control-normal table and the switch thumb fall back
        assertNull(tints.resolveColorStateList(context, R.drawable.ic_menu_share));
        assertNull(tints.resolveColorStateList(context, R.drawable.ic_lock));
        assertEquals(3, tints.resolveColorStateList(context, R.drawable.switch_thumb).getColors().length);
        // the borderless button keeps a transparent default entry
        assertEquals(0, tints.resolveColorStateList(context, R.drawable.btn_borderless).getDefaultColor());
    }

    @Test
    public void buttonListPutsDisabledFirstAndDefaultLast() {
        // The list built from one colour uses it as the default and for the enabled-pressed state;
        // 1 is only the fallback for a state with no match.
        ColorStateList list = AdsPurchaseManager.createColorStateList(context, 0xFF112233);
        assertEquals(0xFF112233, list.getDefaultColor());
        assertEquals(0xFF112233, list.getColorForState(PRESSED, 1));
        // without state_enabled the disabled entry wins over pressed
        assertEquals(0, list.getColorForState(DISABLED_PRESSED, 1));
        // A membership test over the id array: 5 is found in {4, 5}, and an empty array gives
        // false.
        assertTrue(AdsPurchaseManager.containsId(new int[]{4, 5}, 5));
        assertFalse(AdsPurchaseManager.containsId(new int[0], 5));
    }

    @Test
    public void tintAndProgressDrawables() {
        ColorDrawable drawable = new ColorDrawable(0xFFFFFFFF);
        // A null mode gives a SRC_IN filter, and a second call with MULTIPLY replaces the filter.
        AdsPurchaseManager.tintDrawable(drawable, 0xFF00FF00, null);
        PorterDuffColorFilter filter = (PorterDuffColorFilter) drawable.getColorFilter();
        assertEquals(0xFF00FF00, filter.getColor());
        assertEquals(PorterDuff.Mode.SRC_IN, filter.getMode());
        AdsPurchaseManager.tintDrawable(drawable, 0xFF00FF00, PorterDuff.Mode.MULTIPLY);
        assertEquals(PorterDuff.Mode.MULTIPLY, ((PorterDuffColorFilter) drawable.getColorFilter()).getMode());

        // size is the platform app icon dimension in pixels; a bitmap of exactly that size lets
        // the test see a bitmap reused instead of redrawn.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        BitmapDrawable exact = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        List<Integer> loaded = new ArrayList<>();
        // Records each requested id in order and returns the exact-size bitmap for star_full and a
        // blue ColorDrawable for any other id, so each layer can be traced to its source.
        ResourceManagerInternal manager = new ResourceManagerInternal() {
            @Override
            public Drawable c(Context c, int resId) {
                loaded.add(resId);
                return resId == R.drawable.star_full ? exact : new ColorDrawable(0xFF0000FF);
            }
        };
        LayerDrawable layers = AdsPurchaseManager.createProgressDrawable(manager, context, android.R.dimen.app_icon_size);
        // Only two ids are requested: star_full serves the background and the progress layers, and
        // star_half serves the secondary layer.
        assertEquals(List.of(R.drawable.star_full, R.drawable.star_half), loaded);
        // The layer ids are the ones ProgressBar looks up: background, secondaryProgress and
        // progress.
        assertEquals(android.R.id.background, layers.getId(0));
        assertEquals(android.R.id.secondaryProgress, layers.getId(1));
        assertEquals(android.R.id.progress, layers.getId(2));
        // the bitmap at the exact size is reused, the other drawable is redrawn at that size
        assertSame(exact, layers.getDrawable(0));
        assertSame(exact.getBitmap(), ((BitmapDrawable) layers.getDrawable(2)).getBitmap());
        // The progress layer is a new BitmapDrawable that shares the bitmap and tiles it with
        // REPEAT along x.
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) layers.getDrawable(2)).getTileModeX());
        // The ColorDrawable has no bitmap, so it is drawn into a new bitmap size pixels wide; its
        // centre pixel is the blue it was filled with.
        Bitmap secondary = ((BitmapDrawable) layers.getDrawable(1)).getBitmap();
        assertEquals(size, secondary.getWidth());
        assertEquals(0xFF0000FF, secondary.getPixel(size / 2, size / 2));

        // An unmodified manager and a different dimension give a background bitmap redrawn to that
        // width, whose pixel (1, 1) must be 0xFFFFB300.
        LayerDrawable other = AdsPurchaseManager.createProgressDrawable(new ResourceManagerInternal(), context, android.R.dimen.notification_large_icon_width);
        Bitmap redrawn = ((BitmapDrawable) other.getDrawable(0)).getBitmap();
        assertEquals(0xFFFFB300, redrawn.getPixel(1, 1));
        assertEquals(context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width), redrawn.getWidth());
    }

    @Test
    public void fadeAnimationsSetAlpha() {
        // A null interpolator makes ValueAnimator linear, so fraction 0.5 gives the animated value
        // 0.5.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.5f);
        FadeDrawable fade = new FadeDrawable(new GradientDrawable());
        // With code 2 the asserted alpha is 0.5 × 255 = 127.5 truncated to 127.
        new AnimatorUpdateHandler(fade, 2).onAnimationUpdate(animator);
        assertEquals(127, fade.j.getAlpha());
        assertEquals(0.5f, fade.x, 0f);
        View icon = new View(context);
        // Code 3 applies the same 0.5 to the alpha of the dropdown delegate's icon view.
        new AnimatorUpdateHandler(new DropdownMenuEndIconDelegate(icon, new AutoCompleteTextView(context)), 3).onAnimationUpdate(animator);
        assertEquals(0.5f, icon.getAlpha(), 0f);
    }

    @Test
    public void endIconDelegatesFollowFocusAndClicks() {
        View icon = new View(context);
        EditText field = new EditText(context);
        // The clear icon is shown when the field has focus and text, and hidden once the text is
        // empty.
        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate(icon, field);
        field.setText("abc");
        field.requestFocus();
        new FocusChangeListener(clear, 1).onFocusChange(field, true);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Code 6 empties the field, so the next focus callback sees no text and sets the icon to
        // GONE.
        new SettingsClickListener(clear, 6).onClick(icon);
        assertEquals("", field.getText().toString());
        new FocusChangeListener(clear, 1).onFocusChange(field, true);
        assertEquals(View.GONE, icon.getVisibility());

        View arrow = new View(context);
        DropdownMenuEndIconDelegate dropdown = new DropdownMenuEndIconDelegate(arrow, new AutoCompleteTextView(context));
        // Code 7 marks the arrow view activated.
        new SettingsClickListener(dropdown, 7).onClick(arrow);
        assertTrue(arrow.isActivated());
        dropdown.m = true;
        // With code 2, losing focus must leave the arrow no longer activated.
        new FocusChangeListener(dropdown, 2).onFocusChange(arrow, false);
        assertFalse(dropdown.l);
        assertFalse(dropdown.m);
        assertFalse(arrow.isActivated());

        // A date picker built with null and clicked through code 5 throws NullPointerException,
        // which the test requires.
        try {
            new SettingsClickListener(new MaterialDatePicker(null), 5).onClick(arrow);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void passwordToggleKeepsTheSelection() {
        View toggleIcon = new View(context);
        EditText password = new EditText(context);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits at 3 before toggling, so the test can check that both switches keep it
        // there.
        password.setSelection(3);
        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate(toggleIcon, password);
        // The first code-8 click removes the password transformation and activates the icon; the
        // second restores PasswordTransformationMethod and deactivates it, with selectionEnd at 3
        // both times.
        new SettingsClickListener(toggle, 8).onClick(toggleIcon);
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(toggleIcon.isActivated());
        new SettingsClickListener(toggle, 8).onClick(toggleIcon);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(toggleIcon.isActivated());
    }
}

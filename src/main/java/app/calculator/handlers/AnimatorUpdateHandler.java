/*
 * Applies each frame of a ValueAnimator to one of four kinds of target, chosen by type. Every
 * branch reads the animated value as a Float, so the animator must produce floats. Types 0 and 1
 * blend two resource colors with ColorUtils.evaluate. Type 2 turns the value into a 0 to 255 alpha
 * on a FadeDrawable. Any other type sets the raw value as alpha on a dropdown end-icon delegate.
 */
package app.calculator.handlers;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import app.ui.list.ItemAdapter;
import app.ui.list.ModuleHolder;

import chaskaforyou.apps.calculatoractions.MainActivity;
import chaskaforyou.apps.calculatoractions.ModulesActivity;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.EndIconDelegate;

import material.FadeDrawable;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i;
        int i2;
        int i3;
        int i4;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                MainActivity activity = (MainActivity) obj;
                int i5 = MainActivity.ZERO_VALUE;
                i2 = activity.getColor(2131099773);
                i = activity.getColor(2131099772);
                // argb and argb2 use the same two colors in opposite order. As the value moves,
                // the card and the title text shift in opposite directions between those colors.
                int argb = ColorUtils.evaluate((Float) valueAnimator.getAnimatedValue(), i2, i);
                i4 = activity.getColor(2131099772);
                i3 = activity.getColor(2131099773);
                int argb2 = ColorUtils.evaluate((Float) valueAnimator.getAnimatedValue(), i4, i3);
                activity.clearKeyCard.setCardBackgroundColor(argb);
                activity.titleView.setTextColor(argb2);
                return;
            case 1:
                ModuleHolder holder = (ModuleHolder) obj;
                ItemAdapter itemAdapter = holder.adapter;
                // Colors come from the adapter's activityRef, which must be a ModulesActivity.
                i2 = ((ModulesActivity) itemAdapter.activityRef).getColor(2131099763);
                i = ((ModulesActivity) itemAdapter.activityRef).getColor(2131100462);
                int argb3 = ColorUtils.evaluate((Float) valueAnimator.getAnimatedValue(), i2, i);
                holder.pulseCard.setCardBackgroundColor(argb3);
                return;
            case 2:
                FadeDrawable fadeTarget = (FadeDrawable) obj;
                // Calling getClass() throws NullPointerException at once if the target is null.
                fadeTarget.getClass();
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The fraction is scaled to the 0 to 255 alpha range and truncated. For example,
                // 0.5 gives (int) 127.5 = 127. The unscaled fraction is stored in x.
                fadeTarget.j.setAlpha((int) (255.0f * floatValue4));
                fadeTarget.x = floatValue4;
                return;
            default:
                // Any type above 2 expects a DropdownMenuEndIconDelegate target.
                EndIconDelegate delegate = (DropdownMenuEndIconDelegate) obj;
                delegate.getClass();
                // Unlike type 2, the raw float is passed straight through with no scaling to 255.
                delegate.d.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}

// Stands in for androidx.appcompat.widget.ThemeUtils: state sets and theme colour lookups.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeUtils {
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    private ThemeUtils() {
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        try {
            if (context.getTheme().resolveAttribute(attr, value, true)) {
                return value;
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** The theme colour of attr, or 0 when the theme does not set it. */
    public static int getThemeAttrColor(Context context, int attr) {
        ColorStateList list = getThemeAttrColorStateList(context, attr);
        return list == null ? 0 : list.getDefaultColor();
    }

    /** The theme colour list of attr, or null when the theme does not set it. */
    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data);
        }
        return value.resourceId != 0 ? context.getColorStateList(value.resourceId) : null;
    }

    /** The disabled colour of attr: a stateful list's disabled entry, else the colour at the theme's disabledAlpha. */
    public static int getDisabledThemeAttrColor(Context context, int attr) {
        ColorStateList list = getThemeAttrColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
        }
        float alpha = 0.5f;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
        try {
            alpha = a.getFloat(0, alpha);
        } finally {
            a.recycle();
        }
        int color = list == null ? 0 : list.getDefaultColor();
        return (color & 0x00FFFFFF) | (Math.round((color >>> 24) * alpha) << 24);
    }
}

// Stands in for androidx.core.graphics.ColorUtils and the animated colour evaluator.
package androidx.core.graphics;

import android.animation.ArgbEvaluator;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour at fraction between start and end. */
    public static int evaluate(float fraction, int start, int end) {
        return (Integer) ArgbEvaluator.getInstance().evaluate(fraction, start, end);
    }

    /** foreground drawn over background (source-over). */
    public static int compositeColors(int foreground, int background) {
        int fa = foreground >>> 24;
        int ba = background >>> 24;
        int a = 0xFF - (0xFF - ba) * (0xFF - fa) / 0xFF;
        if (a == 0) {
            return 0;
        }
        int r = mix((foreground >> 16) & 0xFF, fa, (background >> 16) & 0xFF, ba, a);
        int g = mix((foreground >> 8) & 0xFF, fa, (background >> 8) & 0xFF, ba, a);
        int bl = mix(foreground & 0xFF, fa, background & 0xFF, ba, a);
        return (a << 24) | (r << 16) | (g << 8) | bl;
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        return (0xFF * fc * fa + bc * ba * (0xFF - fa)) / (a * 0xFF);
    }
}

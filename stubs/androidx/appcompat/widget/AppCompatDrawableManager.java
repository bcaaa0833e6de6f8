// Stands in for androidx.appcompat.widget.AppCompatDrawableManager's tint filter cache.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.HashMap;
import java.util.Map;

public final class AppCompatDrawableManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Unbounded, where AppCompat keeps a small LRU cache.
     */
    private static final Map<String, PorterDuffColorFilter> FILTERS = new HashMap<>();

    private AppCompatDrawableManager() {
    }

    /** One shared colour filter per colour and mode. */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        String key = color + ":" + mode;
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }
}

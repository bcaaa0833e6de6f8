// Stands in for androidx.appcompat.widget.ResourceManagerInternal: loads a drawable resource.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceManagerInternal {
    public Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}

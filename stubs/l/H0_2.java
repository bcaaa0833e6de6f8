// Stands in for androidx.appcompat.widget.ResourceManagerInternal: loads a drawable resource.
package l;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class H0_2 {
    public Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}

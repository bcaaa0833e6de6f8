// Stands in for a Material fade helper: a drawable whose alpha follows an animated fraction.
package c3;

import android.graphics.drawable.Drawable;

public final class c_2 {
    public final Drawable j;
    public float x;

    public c_2(Drawable drawable) {
        this.j = drawable;
    }
}

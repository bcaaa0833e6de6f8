// Stands in for a Material fade helper: a drawable whose alpha follows an animated fraction.
package material;

import android.graphics.drawable.Drawable;

public final class FadeDrawable {
    public final Drawable j;
    public float x;

    public FadeDrawable(Drawable drawable) {
        this.j = drawable;
    }
}

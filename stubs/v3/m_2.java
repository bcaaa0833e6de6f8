// Stands in for com.google.android.material.textfield.EndIconDelegate: the end icon of a text field.
package v3;

import android.view.View;

public abstract class m_2 {
    public final View d;

    protected m_2(View endIcon) {
        this.d = endIcon;
    }

    /** Refreshes the end icon's drawable state. */
    public void q() {
        d.refreshDrawableState();
    }
}

// Stands in for com.google.android.material.textfield.EndIconDelegate: the end icon of a text field.
package com.google.android.material.textfield;

import android.view.View;

public abstract class EndIconDelegate {
    public final View d;

    protected EndIconDelegate(View endIcon) {
        this.d = endIcon;
    }

    /** Refreshes the end icon's drawable state. */
    public void q() {
        d.refreshDrawableState();
    }
}

// Stands in for com.google.android.material.textfield.ClearTextEndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public EditText i;

    public ClearTextEndIconDelegate(View endIcon, EditText editText) {
        super(endIcon);
        this.i = editText;
    }

    /** Shows or hides the clear icon. */
    public void t(boolean show) {
        d.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The icon shows while the field or icon has focus and the field holds text. */
    public boolean u() {
        return i != null && (i.hasFocus() || d.hasFocus()) && i.getText() != null && i.getText().length() > 0;
    }
}

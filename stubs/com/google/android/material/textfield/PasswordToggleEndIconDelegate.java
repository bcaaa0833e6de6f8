// Stands in for com.google.android.material.textfield.PasswordToggleEndIconDelegate.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final EditText f;

    public PasswordToggleEndIconDelegate(View endIcon, EditText field) {
        super(endIcon);
        this.f = field;
    }

    /** The toggle is checked while the password shows in plain text. */
    @Override
    public void q() {
        d.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
        super.q();
    }
}

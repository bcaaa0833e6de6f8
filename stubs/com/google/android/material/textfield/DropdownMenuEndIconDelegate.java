// Stands in for com.google.android.material.textfield.DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public final AutoCompleteTextView e;
    public boolean l;
    public boolean m;
    public boolean n;

    public DropdownMenuEndIconDelegate(View endIcon, AutoCompleteTextView field) {
        super(endIcon);
        this.e = field;
    }

    /** Sets the checked (open) state of the dropdown arrow. */
    public void t(boolean checked) {
        if (n != checked) {
            n = checked;
            d.setActivated(checked);
        }
    }

    /** End icon click: opens or closes the dropdown, unless a dismiss just marked it dirty. */
    public void u() {
        if (!m) {
            t(!n);
            if (n) {
                e.requestFocus();
                e.showDropDown();
            } else {
                e.dismissDropDown();
            }
        } else {
            m = false;
        }
    }
}

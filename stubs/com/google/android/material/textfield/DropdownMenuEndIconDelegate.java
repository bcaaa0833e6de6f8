// Stands in for com.google.android.material.textfield.DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean l;
    public boolean m;
    public boolean isEndIconChecked;

    public DropdownMenuEndIconDelegate(View endIcon, AutoCompleteTextView field) {
        super(endIcon);
        this.autoCompleteTextView = field;
    }

    /** Sets the checked (open) state of the dropdown arrow. */
    public void t(boolean checked) {
        if (isEndIconChecked != checked) {
            isEndIconChecked = checked;
            d.setActivated(checked);
        }
    }

    /** End icon click: opens or closes the dropdown, unless a dismiss just marked it dirty. */
    public void u() {
        if (!m) {
            t(!isEndIconChecked);
            if (isEndIconChecked) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            m = false;
        }
    }
}

// Stands in for com.google.android.material.textfield.DropdownMenuEndIconDelegate.
package v3;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class i extends m_2 {
    public final AutoCompleteTextView e;
    public boolean l;
    public boolean m;
    public boolean n;

    public i(View endIcon, AutoCompleteTextView field) {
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

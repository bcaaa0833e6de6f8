// Stands in for com.google.android.material.textfield.ClearTextEndIconDelegate.
package v3;

import android.view.View;
import android.widget.EditText;

public final class c_2 extends m_2 {
    public EditText i;

    public c_2(View endIcon, EditText editText) {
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

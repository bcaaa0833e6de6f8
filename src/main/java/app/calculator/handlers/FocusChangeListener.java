/*
 * Serves as one focus listener for three owners, each handled in its own switch branch. For the
 * browser address field it swaps which of exitButton and reloadButton is shown. For the two
 * Material text-field end-icon delegates, it updates them through their own methods.
 */
package app.calculator.handlers;

import android.view.View;

import chaskaforyou.apps.calculatoractions.BrowserActivity;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

/**
 * The type of `target` depends on `kind`: 0 is BrowserActivity, 1 is ClearTextEndIconDelegate, and anything else is
 * DropdownMenuEndIconDelegate. A mismatch throws ClassCastException.
 */
public final class FocusChangeListener
implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            default: {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                // l takes the new focus state before q() runs; when focus is lost, t(false) is
                // also called and m is cleared.
                delegate.l = hasFocus;
                delegate.q();
                if (hasFocus) break;
                delegate.t(false);
                delegate.m = false;
                break;
            }
            case 0: {
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                if (hasFocus) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two buttons
                    // shows: reload while the field has focus, exit otherwise.
                    browserActivity.exitButton.setVisibility(8);
                    browserActivity.reloadButton.setVisibility(0);
                    break;
                }
                browserActivity.exitButton.setVisibility(0);
                browserActivity.reloadButton.setVisibility(8);
                break;
            }
            case 1: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                // The result of u() is passed straight to t.
                delegate.t(delegate.u());
            }
        }
    }
}

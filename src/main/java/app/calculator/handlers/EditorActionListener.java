/*
 * Makes the keyboard's Done action on the address field act like a tap on reloadButton.
 */
package app.calculator.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import chaskaforyou.apps.calculatoractions.BrowserActivity;

public final class EditorActionListener
implements TextView.OnEditorActionListener {
    public final BrowserActivity activity;

    public EditorActionListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        BrowserActivity browserActivity = this.activity;
        // 6 is EditorInfo.IME_ACTION_DONE; every other action returns false, so the default
        // handling still runs.
        if (actionId == 6) {
            browserActivity.reloadButton.performClick();
            return true;
        }
        return false;
    }
}

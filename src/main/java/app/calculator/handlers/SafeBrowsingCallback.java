/*
 * Receives a Boolean result, clears the loading state, shows a warning toast when the result is
 * false, and then loads the start page in either case.
 */
package app.calculator.handlers;

import android.webkit.ValueCallback;
import android.widget.Toast;

import chaskaforyou.apps.calculatoractions.BrowserActivity;

public final class SafeBrowsingCallback
implements ValueCallback {
    public final BrowserActivity activity;

    public SafeBrowsingCallback(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Boolean enabled = (Boolean) value;
        BrowserActivity browserActivity = this.activity;
        browserActivity.helper.hideLoading();
        if (!enabled.booleanValue()) {
            Toast.makeText(browserActivity, "Safe Web Browsing cannot be activated. Visit websites with caution.", 0).show();
        }
        // Navigation follows the warning whatever the result, so a false value does not block
        // browsing.
        browserActivity.navigateTo("https://google.com");
    }
}

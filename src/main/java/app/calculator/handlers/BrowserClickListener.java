/*
 * Handles clicks for three BrowserActivity views, with the kind given to the constructor choosing
 * the behaviour. Kind 1 loads the address typed in urlInput. Kind 0 steps back in the WebView
 * history, or leaves the screen when there is none. Any other kind opens a popup menu whose item
 * clicks go to a BrowserMenuListener.
 */
package app.calculator.handlers;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import chaskaforyou.apps.calculatoractions.BrowserActivity;

public final class BrowserClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the popup-menu branch.
     */
    public final int kind;
    public final BrowserActivity activity;

    public BrowserClickListener(BrowserActivity browserActivity, int kind) {
        this.kind = kind;
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        BrowserActivity browserActivity = this.activity;
        switch (this.kind) {
            case 1: {
                String address = browserActivity.urlInput.getText().toString();
                // An empty field puts an error on urlInput and keeps focus there instead of
                // navigating.
                if (address.isEmpty()) {
                    browserActivity.urlInput.setError(browserActivity.getString(2131952016));
                    browserActivity.urlInput.requestFocus();
                    return;
                }
                address = !address.startsWith("http://") && !address.startsWith("https://") ? "https://" + address : address;
                browserActivity.navigateTo(address);
                break;
            }
            default: {
                PopupMenu popupMenu = new PopupMenu(browserActivity, view);
                popupMenu.m(2131689472);
                popupMenu.t = new BrowserMenuListener(browserActivity);
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.popup;
                // The menu is shown only when b() returns false, and then a null e throws instead
                // of showing it.
                if (!popupHelper.b()) {
                    if (popupHelper.e == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupHelper.d(0, 0, false, false);
                }
                break;
            }
            case 0: {
                if (browserActivity.webView.canGoBack()) {
                    browserActivity.webView.goBack();
                    break;
                }
                // With no history left, back leaves the screen through clearAndExit(true).
                browserActivity.clearAndExit(true);
                break;
            }
        }
        return;
    }
}

package app.ui.list;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

import ui.ChoiceListener;

/** Confirm listener of the settings screen: kind 9 clears the private browser's cookies and site storage on choice 1. */
public final class ClearDataConfirmListener implements ChoiceListener {
    public final int kind;

    public ClearDataConfirmListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChoice(int choice) {
        if (kind == 9 && choice == 1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();
        }
    }
}

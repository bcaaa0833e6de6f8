package C;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.BiometricAuthCallback;
import app.core.ActionDispatcher;
import ui.ChoiceListener;

/**
 * Kind 6: the consent-info success listener of requestConsent (first, second, third are the ads
 * manager, the activity and the screen's consent listener). Kind 0: the purchase state callback,
 * keeping the last code: 1 while purchases are queried, then 0/-1/-2/-3 from a purchase update;
 * 0 (purchased) sets the calculator's view (first) up again.
 */
public final class S_2 implements ChoiceListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public int state;

    public S_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    // Consent settled: start the ads SDK when ads may be requested and tell the screen.
    public void a() {
        AdsPurchaseManager manager = (AdsPurchaseManager) first;
        boolean allowed = manager.checkAndRecordAdsShown();
        if (allowed) {
            manager.initializeAds();
        }
        ((ActionDispatcher) third).onToggled(allowed);
    }

    @Override
    public void onChoice(int code) {
        state = code;
        if (kind == 0 && code == 0) {
            ((BiometricAuthCallback) first).setupBiometricView();
        }
    }
}

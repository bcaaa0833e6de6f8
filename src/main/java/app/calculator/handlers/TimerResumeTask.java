package app.calculator.handlers;

import app.ads.AdsPurchaseManager;

/**
 * Loads a screen's next interstitial into its slot (kind 0 camera, 1 notes, 2 vault, 3 voice) on
 * the main thread. The voice recorder runs it when a recording starts with no interstitial waiting.
 */
public final class TimerResumeTask
implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public TimerResumeTask(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        BaseActivity screen = this.activity;
        screen.runOnUiThread(() -> AdsPurchaseManager.getAdsInstance(screen.getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(screen, this.kind)));
    }
}

/*
 * Receives the result of an interstitial ad load and stores the ad in, or clears, one field of one
 * of four activities. The integer type fixed at construction picks the activity: 0 is
 * CameraActivity, 1 is NotesActivity, 2 is StorageActivity, and any other value is VoiceActivity.
 * The target must be an instance of the matching class, or the cast throws ClassCastException when
 * the callback fires. Both callbacks use the same mapping, so after a load attempt the chosen
 * field holds either the loaded ad or null.
 */
package app.calculator.handlers;

import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;
import chaskaforyou.apps.calculatoractions.VoiceActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ActivityFieldBinder extends InterstitialAdLoadCallback {
    /**
     * Fixed for the life of the callback, so one instance serves exactly one activity field.
     */
    public final int type;
    public final BaseActivity target;

    public ActivityFieldBinder(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    /**
     * Clears the same field that onAdLoaded fills, so an activity never keeps an object this callback has
     * reported on.
     */
    @Override // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError reference) {
        switch (this.type) {
            case 0:
                ((CameraActivity) this.target).interstitialAd = null;
                return;
            case 1:
                ((NotesActivity) this.target).fileLoader = null;
                return;
            case 2:
                ((StorageActivity) this.target).pendingTask = null;
                return;
            // Every type other than 0, 1 or 2, negative values included, lands here and treats the
            // target as a VoiceActivity.
            default:
                ((VoiceActivity) this.target).pendingTask = null;
                return;
        }
    }

    /**
     * The delivered object must be an InterstitialAd. Otherwise the cast throws ClassCastException before
     * any field changes.
     */
    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0:
                ((CameraActivity) this.target).interstitialAd = (InterstitialAd) obj;
                return;
            case 1:
                ((NotesActivity) this.target).fileLoader = (InterstitialAd) obj;
                return;
            case 2:
                ((StorageActivity) this.target).pendingTask = (InterstitialAd) obj;
                return;
            default:
                ((VoiceActivity) this.target).pendingTask = (InterstitialAd) obj;
                return;
        }
    }
}

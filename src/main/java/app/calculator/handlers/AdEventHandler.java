/*
 * Reacts to full-screen ad lifecycle events in two roles, chosen by type. Built with an activity,
 * types 0 to 3 null that activity's stored ad field when the ad is dismissed or fails to show, and
 * do nothing when it is shown. Built with a listener, type 4 forwards dismiss and show events to
 * the forwarder's remote listener on the main thread. A remote failure is logged and the callback
 * still returns normally.
 */
package app.calculator.handlers;

import android.os.RemoteException;

import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;
import chaskaforyou.apps.calculatoractions.VoiceActivity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.MediationBannerForwarder;
import com.google.android.gms.internal.ads.RemoteMediationListener;

/**
 * Types 0 to 3 clear the same four activity fields as ActivityFieldBinder. Type 4 is set only by
 * the adapter constructor and forwards events to the MediationBannerListener. A type above 3 given to the
 * activity constructor would hit the listener casts.
 */
public final class AdEventHandler extends FullScreenContentCallback {
    public final int type;
    /**
     * Holds a BaseActivity for types 0 to 3 or a MediationBannerListener for type 4, and each
     * branch casts it to match its type.
     */
    public final Object target;

    public AdEventHandler(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    /**
     * The adapter argument is not stored; only the listener is kept.
     */
    public AdEventHandler(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener j) {
        this.type = 4;
        this.target = j;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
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
            case 3:
                ((VoiceActivity) this.target).pendingTask = null;
                return;
            default:
                // The listener must be a MediationBannerForwarder, or this cast throws
                // ClassCastException.
                MediationBannerForwarder forwarder = (MediationBannerForwarder) ((MediationBannerListener) this.target);
                // Calling getClass() on a null forwarder throws NullPointerException before the
                // thread check or the log runs.
                forwarder.getClass();
                // By its message, this check requires the main UI thread before the remote
                // listener is touched.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdClosed.");
                try {
                    ((RemoteMediationListener) forwarder.remoteListener).onAdClosed();
                    return;
                } catch (RemoteException e) {
                    // The RemoteException is only logged, so a dead remote listener never breaks
                    // the dismiss handling.
                    AdsLog.warnRemoteFailure("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    // FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent() {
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
            case 3:
                ((VoiceActivity) this.target).pendingTask = null;
                return;
            // Type 4 forwards nothing when the ad fails to show.
            default:
                return;
        }
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Activity types clear their ad field only on dismissal or failure, so the ad stays stored
        // while it is on screen.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                MediationBannerForwarder forwarder = (MediationBannerForwarder) ((MediationBannerListener) this.target);
                forwarder.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdOpened.");
                try {
                    ((RemoteMediationListener) forwarder.remoteListener).onAdOpened();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warnRemoteFailure("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    private final void noopG() {
    }

    private final void noopH() {
    }

    private final void noopI() {
    }

    private final void noopF() {
    }
}

package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import app.calculator.handlers.ActivityFieldBinder;
import app.calculator.handlers.AdEventHandler;
import app.core.ActionDispatcher;

import chaskaforyou.apps.calculatoractions.MainActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AdsSettingsManager;
import com.google.android.gms.internal.ads.MediationBannerForwarder;
import com.google.android.gms.internal.ads.RemoteMediationListener;
import com.google.android.gms.signin.SignInOptions;

import consent.ConsentInformation;

import java.util.HashSet;
import java.util.Set;

import okhttp3.internal.concurrent.TaskRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ads flow, and the consent and ads SDK glue. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdsPurchaseManager.adsInstance = null;
        AdsPurchaseManager.purchaseInstance = null;
    }

    private void allowAds() {
        app.getSharedPreferences("ads-settgs", Context.MODE_PRIVATE).edit().putBoolean("ads_shown", true).commit();
    }

    private void purchase() {
        app.getSharedPreferences("app-purchases-status", Context.MODE_PRIVATE).edit().putBoolean("purchased", true).commit();
    }

    // A banner loads once ads were allowed and is hidden and destroyed after a purchase.
    @Test
    public void bannerFollowsConsentAndPurchase() {
        allowAds();
        AdsPurchaseManager ads = AdsPurchaseManager.getAdsInstance(app);
        assertTrue(AdsSettingsManager.e().d());
        AdView banner = new AdView(app);
        ads.showBanner(banner);
        assertNotNull(banner.request);

        purchase();
        ads.showBanner(banner);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.destroyed);
        assertNull(banner.request);
    }

    // The loaded interstitial is stored on the screen, shown after an action and cleared on close or failure.
    @Test
    public void interstitialStoredShownAndCleared() {
        allowAds();
        StorageActivity screen = Robolectric.buildActivity(StorageActivity.class).get();
        ActivityFieldBinder binder = new ActivityFieldBinder(screen, 2);
        AdsPurchaseManager.getAdsInstance(app).loadInterstitialAd(binder);
        InterstitialAd ad = screen.pendingTask;
        assertNotNull(ad);

        ad.setCallback(new AdEventHandler(screen, 2));
        ad.show(screen);
        assertNull(screen.pendingTask);

        AdsPurchaseManager.getAdsInstance(app).loadInterstitialAd(binder);
        binder.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(screen.pendingTask);
    }

    // Without consent the request goes to the consent client (built through get() kinds 4 and default)
    // on its executor, then the banner is shown.
    @Test
    public void consentRequestThenBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.adView = new AdView(app);
        AdsPurchaseManager ads = AdsPurchaseManager.getAdsInstance(app);
        ConsentInformation consent = (ConsentInformation) ads.secondaryState;
        assertFalse(ads.checkAndRecordAdsShown());

        ads.requestConsent(main, new ActionDispatcher(8, main, ads));
        assertTrue(consent.d);
        assertNull(main.adView.request);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.adView.request);
        assertTrue(app.getSharedPreferences("ads-settgs", Context.MODE_PRIVATE).getBoolean("ads_shown", false));
    }

    // Once ads were allowed the answer comes at once; when purchased nothing is asked.
    @Test
    public void consentNotRequestedWhenAllowedOrPurchased() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.adView = new AdView(app);
        allowAds();
        AdsPurchaseManager ads = AdsPurchaseManager.getAdsInstance(app);
        ads.requestConsent(main, new ActionDispatcher(8, main, ads));
        assertFalse(((ConsentInformation) ads.secondaryState).d);

        purchase();
        app.getSharedPreferences("ads-settgs", Context.MODE_PRIVATE).edit().clear().commit();
        ads.requestConsent(main, new ActionDispatcher(8, main, ads));
        assertFalse(((ConsentInformation) ads.secondaryState).d);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.adView.request);
    }

    // The settings (kind 1), reporting (kind 8) and task runner (kind 10) constructors.
    @Test
    public void constructorsOfKinds1_8_10() {
        Set<String> scopes = new HashSet<>();
        scopes.add("a");
        AdsPurchaseManager settings = new AdsPurchaseManager(scopes, "root", "source");
        scopes.add("b");
        assertEquals(1, ((Set) settings.secondaryState).size());
        assertSame(SignInOptions.DEFAULT, settings.quaternaryState);
        assertEquals(1, settings.kind);

        ContextWrapper unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        assertEquals("no.such.package-missing", new AdsPurchaseManager(unknown, "v1").extraState);
        assertEquals(app.getPackageName() + "-1.0", new AdsPurchaseManager(app, "v1").extraState);

        try {
            new AdsPurchaseManager((TaskRunner) null);
            throw new AssertionError("null task runner accepted");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("taskRunner"));
        }
    }

    // The adapter handler reports closed and opened to the remote listener; a remote failure is only logged.
    @Test
    public void adapterHandlerForwardsEvents() {
        RemoteMediationListener remote = new RemoteMediationListener();
        AdEventHandler handler = new AdEventHandler(new com.google.ads.mediation.AbstractAdViewAdapter() { }, new MediationBannerForwarder(remote));
        handler.onAdShowedFullScreenContent();
        assertEquals("opened", remote.last);
        handler.onAdDismissedFullScreenContent();
        assertEquals("closed", remote.last);

        RemoteMediationListener failing = new RemoteMediationListener() {
            @Override
            public void onAdClosed() throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        new AdEventHandler(new com.google.ads.mediation.AbstractAdViewAdapter() { }, new MediationBannerForwarder(failing)).onAdDismissedFullScreenContent();
    }
}

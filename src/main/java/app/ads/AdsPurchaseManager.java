/*
 * Groups several unrelated helpers in one class whose behaviour depends on an int kind fixed by
 * the constructor and on six untyped Object slots that each kind fills differently. Ads and
 * purchase code keeps two lazily built static instances, gates ad loading and consent on a stored
 * purchase flag and a stored consent result, and starts the ads SDK at most once per instance.
 * Other parts build event records and audio encoder configs, resolve tint color lists and progress
 * drawables, and set up a metering capture surface. Session tracking reads ordered sets under one
 * shared lock. Callers must use only the methods that match how an instance's slots were filled,
 * because every accessor casts its slots.
 */
package app.ads;

import androidx.camera.camera2.internal.DisplayInfoManager;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.SupportedRepeatingSurfaceSize;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.video.internal.encoder.AudioEncoderConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import app.core.AppLogger;
import app.core.Logs;

import camera.MeteringErrorListener;
import camera.MeteringUseCaseConfig;
import camera.RepositoryExecutor;
import camera.RepositoryStateCallback;
import camera.SurfaceReleaseCallback;
import camera.SurfaceResetCallback;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsInitTask;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.RemoteInitListener;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.ThreadingFlags;
import com.google.android.ump.ConsentRequestParameters;

import consent.CachingProvider;
import consent.ConsentChecker;
import consent.ConsentCheckerModule;
import consent.ConsentClient;
import consent.ConsentFailureListener;
import consent.ConsentInfoUpdateTask;
import consent.ConsentInformation;
import consent.ConsentPreconditions;
import consent.ConsentSource;
import consent.ConsentStore;
import consent.ConsentThreads;
import consent.FormLoader;
import consent.FormManager;
import consent.FormSource;
import consent.InstanceProvider;
import consent.Provider;
import consent.RequestExecutor;

import com.google.android.gms.internal.ads.AdsSettingsManager;
import com.google.android.gms.signin.SignInOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.platform.Platform;

/**
 * Every method reads its inputs from the Object slots by casting, so using a method on an instance
 * built for another purpose fails with ClassCastException or NullPointerException.
 */
public final class AdsPurchaseManager implements Provider {
    /**
     * Set only by getPurchaseInstance. Once set, later calls return it and ignore the Context they
     * are given.
     */
    public static AdsPurchaseManager purchaseInstance;
    /**
     * Set only by getAdsInstance, after its first call has finished initializing the instance.
     */
    public static AdsPurchaseManager adsInstance;
    /**
     * Chooses the branch taken in get(). Constructors set 0, 1, 8, 9, 10 and 11, and the ads and
     * purchase factories use 2 and 3.
     */
    public final int kind;
    public Object extraState;
    /**
     * Holds, by kind, the key set, application context, consent request parameters, billing
     * client, camera surface, task runner or the InstanceProvider that createConsentClient reads.
     */
    public Object contextOrListener;
    public Object secondaryState;
    public Object primaryState;
    public Object tertiaryState;
    public Object quaternaryState;

    /**
     * Leaves every slot null, so the caller must fill the slots before calling any method that
     * reads them, as getAdsInstance and getPurchaseInstance do.
     */
    public AdsPurchaseManager(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the slots in the order contextOrListener, secondaryState, primaryState, tertiaryState,
     * quaternaryState, extraState, which is not the order of the field declarations.
     */
    public AdsPurchaseManager(Object contextOrListener, Object secondaryState, Object primaryState,
            Object tertiaryState, Object quaternaryState, Object extraState, int kind) {
        this.kind = kind;
        this.contextOrListener = contextOrListener;
        this.secondaryState = secondaryState;
        this.primaryState = primaryState;
        this.tertiaryState = tertiaryState;
        this.quaternaryState = quaternaryState;
        this.extraState = extraState;
    }

    /**
     * Sets kind to 1 and keeps the key set twice: contextOrListener gets a read-only view and
     * secondaryState gets an independent read-only copy.
     */
    public AdsPurchaseManager(Set keyComponents, String root, String eventSource) {
        kind = 1;
        // This local shadows the int field, so quaternaryState receives the default sign-in
        // options and not a number.
        SignInOptions kind =
                 SignInOptions.DEFAULT;
        // A null set becomes the empty set. Otherwise the view still reflects later changes the
        // caller makes to the set it passed.
        Set keyComponents1 =
                keyComponents == null
                        ? Collections.EMPTY_SET
                        : Collections.unmodifiableSet(keyComponents);
        Map events = Collections.EMPTY_MAP;
        this.contextOrListener = keyComponents1;
        this.primaryState = root;
        this.tertiaryState = eventSource;
        this.quaternaryState = kind;
        // Copying into a new HashSet means secondaryState does not change if the caller later
        // edits the set it passed in.
        Set keys = new HashSet(keyComponents1);
        Iterator iter = events.values().iterator();
        if (iter.hasNext()) {
            throw new IllegalArgumentException("Unexpected entry: " + iter.next());
        }

        this.secondaryState = Collections.unmodifiableSet(keys);
    }

    /**
     * Keeps the application context, not the given one, so a passed Activity is not retained.
     * primaryState starts as an empty TreeMap, which keeps its entries sorted by key.
     */
    public AdsPurchaseManager(Context context, String clientVersion) {
        this.kind = 8;
        this.contextOrListener = context.getApplicationContext();
        this.secondaryState = clientVersion;
        this.primaryState = new TreeMap();
        String packageName = context.getPackageName();
        String clientVersion2;
        // Builds the reported client string as package plus version name, for example a package
        // "com.x" at version "2.1" gives "com.x-2.1".
        try {
            String versionName =
                    PackageManagerWrapper.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
            clientVersion2= packageName + "-" + versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AdsLog.error("Unable to get package version name for reporting", e);
            String valueOf = String.valueOf(packageName);
            clientVersion2= valueOf.concat("-missing");
        }
        this.extraState = clientVersion2;
    }
    /**
     * Picks the size of a metering surface, then builds its SessionConfig. tertiaryState must be
     * set before createSessionConfig runs because it reads that size, and extraState is nulled
     * first so no earlier error listener is closed.
     */
    public AdsPurchaseManager(CameraCharacteristicsCompat dimensionConverter, DisplayInfoManager decorator, SurfaceResetCallback permissionsCheck) {
        kind = 0;
        SupportedRepeatingSurfaceSize quirks = new SupportedRepeatingSurfaceSize();
        this.extraState = null;
        this.primaryState = new MeteringUseCaseConfig();
        this.quaternaryState = permissionsCheck;
        // Returns null when the stream configuration has no sizes for format code 34, which leads
        // to the 0x0 fallback below.
        Size[] outputSizes = dimensionConverter.getStreamConfigurationMapCompat().getOutputSizes(34);
        Size meteringSize;
        if (outputSizes != null) {
            // For one specific device brand and model with a matched quirk, sizes smaller than the
            // quirk's minimum preview size are dropped before the selection.
            if (quirks.matchedModel != null
                    && "Huawei".equalsIgnoreCase(Build.BRAND)
                    && "mha-l29".equalsIgnoreCase(Build.MODEL)) {
                ArrayList sizeList = new ArrayList();
                for (Size size : outputSizes) {
                    if (SupportedRepeatingSurfaceSize.SIZE_COMPARATOR.compare(size, SupportedRepeatingSurfaceSize.MINI_PREVIEW_SIZE_HUAWEI_MATE_9) >= 0) {
                        sizeList.add(size);
                    }
                }
                outputSizes = (Size[]) sizeList.toArray(new Size[0]);
            }
            // Arrays.asList is backed by the array, so sorting sizeList also reorders outputSizes,
            // which the loop below walks.
            List<Size> sizeList = Arrays.asList(outputSizes);
            Collections.sort(sizeList, new CompareSizesByArea(5));
            Size maxPreviewSize = decorator.getPreviewSize();
            // The pixel budget is capped at 307200, which is 640x480. A 1920x1080 preview gives
            // min(2073600, 307200) = 307200.
            long maxPreviewPixel =
                    Math.min((long) maxPreviewSize.getWidth() * maxPreviewSize.getHeight(), 307200L);
            Size previousSize = null;
            meteringSize = null;
            // The loop relies on the sorted order. For sizes ordered 320x240, 640x480, 1280x720
            // and a cap of 307200, the 640x480 entry matches exactly. For 320x240 followed by
            // 800x600, 800x600 has 480000 pixels, so 320x240 is chosen.
            for (Size size : outputSizes) {
                long outputSizePixel = (long) size.getWidth() * size.getHeight();
                if (outputSizePixel == maxPreviewPixel) {
                    meteringSize = size;
                    break;
                }
                if (outputSizePixel > maxPreviewPixel) {
                    // the largest size below the limit, if there was one
                    meteringSize = previousSize;
                    break;
                }
                previousSize = size;
            }
            // This is reached when the first size already exceeds the cap (previousSize is still
            // null) or when no size reaches the cap, and it falls back to the first sorted entry.
            if (meteringSize == null) {
                meteringSize = (Size)sizeList.get(0);
            }
        } else {
            // With no size list the surface is 0x0, and that size is still used to build the
            // session config.
            AppLogger.warn("MeteringRepeating", "Can not get output size list.");
            meteringSize = new Size(0, 0);
        }
        this.tertiaryState = meteringSize;
        Logs.log("MeteringRepeating", "MeteringSession SurfaceTexture size: " + meteringSize);
        this.secondaryState = createSessionConfig();
    }
    /**
     * Sets kind to 11 for session tracking. secondaryState is the lock object guarding the three
     * insertion-ordered sets, and extraState is a callback that receives this instance.
     */
    public AdsPurchaseManager(RepositoryExecutor lifecycle) {
        this.kind = 11;
        this.secondaryState = new Object();
        this.primaryState = new LinkedHashSet();
        this.tertiaryState = new LinkedHashSet();
        this.quaternaryState = new LinkedHashSet();
        this.extraState = new RepositoryStateCallback(this);
        this.contextOrListener = lifecycle;
    }
    /**
     * Sets kind to 9 for tint lookup. resolveColorStateList tests membership in the
     * secondaryState, quaternaryState and extraState arrays.
     */
    public AdsPurchaseManager() {
        this.kind = 9;
        this.contextOrListener = new int[]{2131230837, 2131230835, 2131230761};
        this.secondaryState = new int[]{2131230785, 2131230820, 2131230792, 2131230787, 2131230788, 2131230791, 2131230790};
        this.primaryState = new int[]{2131230834, 2131230836, 2131230778, 2131230830, 2131230831, 2131230832, 2131230833};
        this.tertiaryState = new int[]{2131230810, 2131230776, 2131230809};
        this.quaternaryState = new int[]{2131230828, 2131230838};
        this.extraState = new int[]{2131230764, 2131230770, 2131230765, 2131230771};
    }
    /**
     * Sets kind to 10. The Kotlin parameter check throws for a null runner, and extraState
     * captures the current Platform.
     */
    public AdsPurchaseManager(TaskRunner taskRunner) {
        kind = 10;
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.contextOrListener = taskRunner;
        this.extraState = Platform.PLATFORM;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 4: {
                Application application = (Application) ((InstanceProvider) this.contextOrListener).instance;
                // resolved for its provider, the value is not used
                ((CachingProvider) this.secondaryState).get();
                // The CachingProvider slots are resolved in order, store first and then loader,
                // before the FormManager is constructed.
                ConsentStore consentStore = (ConsentStore) ((CachingProvider) this.primaryState).get();
                FormLoader formLoader = (FormLoader) ((CachingProvider) this.tertiaryState).get();
                FormSource formSource = (FormSource) ((InstanceProvider) this.quaternaryState).instance;
                return new FormManager(application, consentStore, formLoader, formSource, (app.core.ConfirmDialog) this.extraState);
            }
            default:
                return createConsentClient();
        }
    }


    //META DATA
    public void putMetadata(String key, String value) {
        HashMap<String, String> metadata = (HashMap<String, String>) extraState;
        if (metadata == null) {
            // extraState must already hold the HashMap; otherwise this throws without storing
            // anything.
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }

        metadata.put(key, value);
    }
    /**
     * Collects the name of every required slot that is null before failing, so one exception lists
     * them all. For example, null primaryState and extraState give "Missing required properties:
     * encodedPayload autoMetadata". secondaryState is not checked and is passed on as a possibly
     * null Integer.
     */
    public events.EventPayload buildEventRecord() {
        String missing = "";
        if (this.contextOrListener == null) {
            missing = " transportName";
        }
        if (this.primaryState == null) {
            missing = missing + " encodedPayload";
        }
        if (this.tertiaryState == null) {
            missing = missing + " eventMillis";
        }
        if (this.quaternaryState == null) {
            missing = missing + " uptimeMillis";
        }
        if (this.extraState == null) {
            missing = missing + " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new events.EventPayload((String) this.contextOrListener, (Integer) this.secondaryState, (EncodedPayload) this.primaryState, (Long) this.tertiaryState, (Long) this.quaternaryState, (HashMap) this.extraState);
    }


    /**
     * Checks the five required slots the same way as buildEventRecord. secondaryState is not in
     * that check but is unboxed to an int, so it must be set.
     */
    public AudioEncoderConfig buildAudioFormat() {
        String missing = "";
        if (this.contextOrListener == null) {
            missing = " mimeType";
        }
        if (this.primaryState == null) {
            missing = missing + " inputTimebase";
        }
        if (this.tertiaryState == null) {
            missing = missing + " bitrate";
        }
        if (this.quaternaryState == null) {
            missing = missing + " sampleRate";
        }
        if (this.extraState == null) {
            missing = missing + " channelCount";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        String mimeType = (String) this.contextOrListener;
        int profile = (Integer) this.secondaryState;
        AudioEncoderConfig format =
                new AudioEncoderConfig(
                        mimeType,
                        profile,
                        (Timebase) this.primaryState,
                        (Integer) this.tertiaryState,
                        (Integer) this.quaternaryState,
                        (Integer) this.extraState);
        // The AAC check runs after construction. An AAC mime type with profile -1 is rejected even
        // though the config object was built.
        if (Objects.equals(mimeType, "audio/mp4a-latm") && profile == -1) {
            throw new IllegalArgumentException(
                    "Encoder mime set to AAC, but no AAC profile was provided.");
        }
        return format;
    }

    //ADS && PURCHASE

    public static AdsPurchaseManager getAdsInstance(Context context) {
        if (adsInstance == null) {
            AdsPurchaseManager manager = new AdsPurchaseManager(2);
            manager.tertiaryState = new AtomicBoolean(false);
            manager.primaryState = context;
            SharedPreferences preferences = context.getSharedPreferences("ads-settgs", Context.MODE_PRIVATE);
            manager.quaternaryState = preferences;
            manager.extraState = preferences.edit();
            manager.contextOrListener =
                    new ConsentRequestParameters();
            manager.secondaryState =
                    (ConsentInformation) ((CachingProvider) ConsentClient.getInstance(context).consentInformationProvider).get();
            // The ads SDK is initialized here only when consent is already recorded or currently
            // allows ads. Otherwise showBanner and loadInterstitialAd gate later loads on the same
            // check.
            if (manager.checkAndRecordAdsShown()) {
                manager.initializeAds();
            }
            // The instance is published only after initialization. initializeAds calls
            // getPurchaseInstance, not this method, so there is no recursion.
            adsInstance = manager;
        }

        return adsInstance;

    }

    /**
     * Builds the kind 3 instance on first call. Slots: primaryState holds the purchase
     * preferences, tertiaryState their editor, secondaryState the connection listener and
     * contextOrListener the client built below.
     */
    public static AdsPurchaseManager getPurchaseInstance(Context context) {
        if (purchaseInstance == null) {
            AdsPurchaseManager manager = new AdsPurchaseManager(3);
            SharedPreferences preferences =
                    context.getSharedPreferences("app-purchases-status", Context.MODE_PRIVATE);
            manager.primaryState = preferences;
            manager.tertiaryState = preferences.edit();
            A1.g_2 connectionListener = new A1.g_2(manager, 11);
            manager.secondaryState = connectionListener;

            app.core.ActionDispatcher listener = new app.core.ActionDispatcher(19, manager, context);
            K0.f_2 builder = new K0.f_2(context);
            builder.c = listener;
            builder.a = new z2.i();
            // Both builder fields were just assigned, and these checks throw before any client is
            // created if either is null.
            if (((app.core.ActionDispatcher) builder.c) == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (((z2.i) builder.a) == null) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported.");
            }
            ((z2.i) builder.a).getClass();

            M1.a_2 d;
            if (((app.core.ActionDispatcher) builder.c) != null) {
                z2.i pendingPurchasesParams = (z2.i) builder.a;
                app.core.ActionDispatcher l = (app.core.ActionDispatcher) builder.c;
                // builder.a() decides which of the two client classes is constructed. Both receive
                // the same parameters, context and listener.
                if (builder.a()) {
                    d = new M1.s_2(pendingPurchasesParams, context, l);
                } else {
                    d = new M1.a_2(pendingPurchasesParams, context, l);
                }
            } else {
                z2.i pendingPurchasesParams = (z2.i) builder.a;
                if (builder.a()) {
                    d = new M1.s_2(pendingPurchasesParams, context);
                } else {
                    d = new M1.a_2(pendingPurchasesParams, context);
                }
            }

            manager.contextOrListener = d;
            // The connection is started with the listener stored in secondaryState before the
            // instance is published as purchaseInstance.
            d.f(connectionListener);
            purchaseInstance = manager;
        }

        return purchaseInstance;
    }

    /**
     * A stored true stays true and is returned without asking consent again. Otherwise the current
     * consent answer is saved and returned, so a false is rechecked on every call until consent
     * allows ads.
     */
    public boolean checkAndRecordAdsShown() {
        if (((SharedPreferences) quaternaryState).getBoolean("ads_shown", false)) {
            return true;
        }
        boolean canRequestAds = ((ConsentInformation) secondaryState).canRequestAds();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) extraState;
        editor.putBoolean("ads_shown", canRequestAds);
        editor.apply();
        return canRequestAds;
    }

    public void initializeAds(){
        // Runs only when not purchased. getAndSet(true) lets only the first call on this instance
        // proceed, even if later steps fail.
        if (!getPurchaseInstance(((Context) primaryState)).isPurchased() && !((AtomicBoolean) tertiaryState).getAndSet(true)) {
            Context context = (Context) primaryState;
            OnInitializationCompleteListener l = new OnInitializationCompleteListener();
            AdsSettingsManager settingManager = AdsSettingsManager.e();
            // Under settingManager.a: if settingManager.c is already set, the listener is queued
            // and the method returns. If settingManager.d is set, settingManager.d() is called and
            // the method returns. Otherwise c is set and the listener queued before setup
            // continues.
            synchronized (settingManager.a) {
                if (settingManager.c) {
                    settingManager.b.add(l);
                    return;
                }
                if (settingManager.d) {
                    settingManager.d();
                    return;
                }
                settingManager.c = true;
                settingManager.b.add(l);
            }
            // The context check comes after the state flags are updated, so a null context throws
            // after c has been set.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }

            synchronized (settingManager.e) {
                try {
                    settingManager.c(context);
                    settingManager.client.setInitListener(new RemoteInitListener(settingManager, 1));
                    settingManager.client.setAdapterCreator(new MediationAdapterCreator());
                    settingManager.g.getClass();
                    settingManager.g.getClass();
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.load(context);
                // When both the background flag and the off-calling-thread flag are on, init runs
                // on the background executor. It runs on the calling thread when the main-thread
                // flag or the off-calling-thread flag is off. Otherwise it is posted to the main
                // thread.
                if (((Boolean) ThreadingFlags.INIT_ON_BG_THREAD.get()).booleanValue() && ((Boolean) AdsClient.INSTANCE.flags.get(AdsFlags.INIT_OFF_CALLING_THREAD)).booleanValue()) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new AdsInitTask(settingManager, context, 0));

                } else if (!((Boolean) ThreadingFlags.INIT_ON_MAIN_THREAD.get()).booleanValue() || !((Boolean) AdsClient.INSTANCE.flags.get(AdsFlags.INIT_OFF_CALLING_THREAD)).booleanValue()) {
                    AdsLog.debug("Initializing on calling thread");
                    settingManager.b(context);

                } else {
                    AdsExecutors.MAIN_THREAD.execute(new AdsInitTask(settingManager, context, 1));

                }
            }

        }
    }
    /**
     * A missing "purchased" entry reads as false, so purchase is assumed absent until it is
     * recorded.
     */
    public boolean isPurchased() {
        return ((SharedPreferences) primaryState).getBoolean("purchased", false);
    }
    public void showBanner(AdView adView){
        // A purchased user gets the view hidden, paused and destroyed, so it cannot be reused for
        // ads afterwards.
        if (getPurchaseInstance((Context) primaryState).isPurchased()) {
            adView.setVisibility(View.GONE);
            adView.pause();
            adView.destroy();
        } else if (checkAndRecordAdsShown()) {
            A1.g_2 onPaidEventListener = new A1.g_2(24);
            adView.loadAd(new AdRequest(onPaidEventListener));
        }

    }
    public void loadInterstitialAd(InterstitialAdLoadCallback adLoadCallback){
        Context context = (Context) primaryState;
        // The load runs only when not purchased and consent allows ads. The result arrives through
        // adLoadCallback, and nothing is called when the load is skipped.
        if (!getPurchaseInstance(context).isPurchased() && checkAndRecordAdsShown()) {
            A1.g_2 onPaidEventListener = new A1.g_2(24);
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest(onPaidEventListener), adLoadCallback);
        }

    }
    public void requestConsent(Activity activity, app.core.ActionDispatcher onConsentRequestStateChangeListener){
        // When purchased, the listener is not called at all. When ads are already allowed, it gets
        // onToggled(false) and no request is made.
        if (getPurchaseInstance((Context) primaryState).isPurchased()) {
            return;
        } else if (checkAndRecordAdsShown()) {
            onConsentRequestStateChangeListener.onToggled(false);
            return;
        }

        ConsentInformation consentService = (ConsentInformation) secondaryState;
        ConsentRequestParameters consentRequest = (ConsentRequestParameters) contextOrListener;
        C.S_2 successListener = new C.S_2(this, activity, onConsentRequestStateChangeListener, 6);
        ConsentFailureListener r = new ConsentFailureListener(onConsentRequestStateChangeListener, 9);
        // Sets the consent information's d flag under its own lock c before the update task is
        // queued.
        synchronized (consentService.c) {
            consentService.d = true;
        }
        ConsentClient consentClient = consentService.client;
        // getClass() throws NullPointerException here if the consent information has no client,
        // before any task is built.
        consentClient.getClass();
        // The task runs on the client's request executor, and success or failure is reported
        // through the two listeners built above.
        ConsentInfoUpdateTask consentTask = new ConsentInfoUpdateTask(consentClient, activity, consentRequest, successListener, r, 1, false);
        ((RequestExecutor) consentClient.executor).execute(consentTask);
    }
    /**
     * quaternaryState must already hold a C.S_2 and contextOrListener the client from
     * getPurchaseInstance. getPurchaseInstance does not set quaternaryState.
     */
    public void queryInAppProducts(AppCompatActivity activity) {
        ((C.S_2) quaternaryState).onChoice(1);
        A3.a_2 queryPurchasesParams = new A3.a_2();
        // Restricts the query to product type "inapp". The result goes to the L1.c_2 callback
        // built with mode 1.
        queryPurchasesParams.p = "inapp";
        K0.p_2 queryPurchasesParams2 = new K0.p_2(queryPurchasesParams);
        L1.c_2 l = new L1.c_2(this, activity, 1);
        ((M1.a_2) contextOrListener).e(queryPurchasesParams2, l);
    }
    /**
     * Strings are resource ids resolved against the activity. The dialog listener is the same
     * callback type as in queryInAppProducts but with mode 0.
     */
    public void showPurchaseDialog(final AppCompatActivity activity) {
        app.core.ConfirmDialog dialog = new app.core.ConfirmDialog(activity, activity.getString(2131952012),
                activity.getString(2131952015), activity.getString(2131951897), activity.getString(2131951915), true);
        dialog.listener = new L1.c_2(this, activity, 0);
        dialog.show();
    }

    /**
     * Slot layout expected here: contextOrListener holds the Application, secondaryState the store
     * provider, primaryState the source provider, tertiaryState the checker module,
     * quaternaryState the form manager provider and extraState the form loader provider.
     */
    public ConsentClient createConsentClient() {
        Application application = (Application) ((InstanceProvider) contextOrListener).instance;
        ConsentStore consentStore = (ConsentStore) ((CachingProvider) secondaryState).get();
        Handler mainHandler = ConsentThreads.MAIN_HANDLER;
        // The shared handler and executor are checked for null before they are passed to the
        // client.
        ConsentPreconditions.checkNotNullFromProvides(mainHandler);
        RequestExecutor executor = ConsentThreads.REQUEST_EXECUTOR;
        ConsentPreconditions.checkNotNullFromProvides(executor);
        ConsentSource consentSource = (ConsentSource) ((CachingProvider) primaryState).get();
        ConsentChecker consentChecker = ((ConsentCheckerModule) tertiaryState).provideConsentChecker();
        FormManager formManager = (FormManager) ((p1.o_2) quaternaryState).get();
        FormLoader formLoader = (FormLoader) ((CachingProvider) extraState).get();
        return new ConsentClient(application, consentStore, mainHandler, executor, consentSource, consentChecker, formManager, formLoader);
    }



    //IMAGE
    public static boolean containsId(int[] arr, int id) {
        for (int i : arr) {
            if (i == id) return true;
        }
        return false;
    }
    /**
     * ColorStateList uses the first state set that matches, so the disabled entry wins over
     * pressed and focused, and the empty set last is the catch-all. Pressed and focused composite
     * the theme color over selectedColor, and a selectedColor of 0 gives a transparent default.
     */
    public static ColorStateList createColorStateList(Context context, int selectedColor) {
        int[][] states = new int[4][];
        final int[] colors = new int[4];
        int colorPrimary = ThemeUtils.getThemeAttrColor(context, 2130968829);
        int colorControlActivated = ThemeUtils.getDisabledThemeAttrColor(context, 2130968826);
        int defaultColor = selectedColor;
        states[0] = ThemeUtils.DISABLED_STATE_SET;
        colors[0] = colorControlActivated;
        states[1] = ThemeUtils.PRESSED_STATE_SET;
        colors[1] = ColorUtils.compositeColors(colorPrimary, defaultColor);
        states[2] = ThemeUtils.FOCUSED_STATE_SET;
        colors[2] = ColorUtils.compositeColors(colorPrimary, defaultColor);
        states[3] = ThemeUtils.EMPTY_STATE_SET;
        colors[3] = defaultColor;
        return new ColorStateList(states, colors);
    }
    public ColorStateList resolveColorStateList(Context context, int mtrl_switch_thumb_tint_seletor) {
        // Ids are compared one by one. An id in no branch returns null, so callers must handle a
        // missing tint.
        if(mtrl_switch_thumb_tint_seletor==2131230781){
            return AppCompatResources.getColorStateList(context, 2131099669);
        } else if (mtrl_switch_thumb_tint_seletor == 2131230827) {
            return AppCompatResources.getColorStateList(context, 2131099672);
        }else if (mtrl_switch_thumb_tint_seletor == 2131230826) {
            // When the theme's list is stateful, the disabled and default colors come from it.
            // Otherwise the disabled color is the disabled variant of the same attribute.
            int[][] states = new int[3][];
            int[] colorsList = new int[3];
            ColorStateList colorsOff = ThemeUtils.getThemeAttrColorStateList(
                    context, 2130968880);
            if (colorsOff != null && colorsOff.isStateful()) {
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colorsList[0] = colorsOff.getColorForState(states[0], Color.TRANSPARENT);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colorsList[1] = ThemeUtils.getThemeAttrColor(context, 2130968828);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
                colorsList[2] = colorsOff.getDefaultColor();
            } else {
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colorsList[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968880);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colorsList[1] = ThemeUtils.getThemeAttrColor(context, 2130968828);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
                colorsList[2] = ThemeUtils.getThemeAttrColor(context, 2130968880);
            }
            return new ColorStateList(states, colorsList);
        } else if (mtrl_switch_thumb_tint_seletor == 2131230769) {
            return createColorStateList(context,ThemeUtils.getThemeAttrColor(context, 2130968826));
        } else if (mtrl_switch_thumb_tint_seletor==2131230763) {
            return createColorStateList(context,0);
        } else if (mtrl_switch_thumb_tint_seletor==2131230768) {
            return createColorStateList(context,ThemeUtils.getThemeAttrColor(context, 2130968824));
        } else if (mtrl_switch_thumb_tint_seletor== 2131230822|| mtrl_switch_thumb_tint_seletor==2131230823) {
            return AppCompatResources.getColorStateList(context, 2131099671);
        } else if (containsId(((int[])secondaryState),mtrl_switch_thumb_tint_seletor)) {
            return ThemeUtils.getThemeAttrColorStateList(
                    context, 2130968830);
        } else if (containsId(((int[])quaternaryState),mtrl_switch_thumb_tint_seletor)) {
            return AppCompatResources.getColorStateList(context, 2131099668);
        } else if (containsId((int[]) extraState,mtrl_switch_thumb_tint_seletor)) {
            return AppCompatResources.getColorStateList(context, 2131099667);
        } else if (mtrl_switch_thumb_tint_seletor == 2131230819) {
            return AppCompatResources.getColorStateList(context, 2131099670);
        }else {
            return null;
        }
    }
    public static void tintDrawable(
            Drawable drawable, int tint, PorterDuff.Mode tintMode) {
        // mutate() keeps the color filter from reaching other drawables that share the same
        // constant state. A null mode falls back to the default mode.
        drawable = drawable.mutate();
        drawable.setColorFilter(
                AppCompatDrawableManager.getPorterDuffColorFilter(tint, tintMode == null ? AppCompatDrawableManager.DEFAULT_MODE : tintMode));
    }
    public static LayerDrawable createProgressDrawable(
            ResourceManagerInternal appcompatDrawableManager, Context context, int imageMaxSize) {
        // imageMaxSize is a dimension resource id, and both layers are normalized to a square of
        // that many pixels.
        int size = context.getResources().getDimensionPixelSize(imageMaxSize);

        Drawable background = appcompatDrawableManager.c( context, 2131230824);
        Drawable secondaryProgress = appcompatDrawableManager.c( context, 2131230825);
        BitmapDrawable background2;
        BitmapDrawable progress;
        // A bitmap drawable already at the target size is reused. Anything else is drawn into a
        // new size by size ARGB_8888 bitmap.
        if (background instanceof BitmapDrawable
                && background.getIntrinsicWidth() == size
                && background.getIntrinsicHeight() == size) {
            background2 = (BitmapDrawable) background;
            progress = new BitmapDrawable(background2.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas temp = new Canvas(bitmap);
            background.setBounds(0, 0, size, size);
            background.draw(temp);
            // In this branch the background layer and the progress layer wrap the same Bitmap.
            background2 = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }

        // Only the progress layer repeats horizontally, so when it is clipped to a fraction of the
        // width it shows whole repeated images.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress2;
        if (secondaryProgress instanceof BitmapDrawable
                && secondaryProgress.getIntrinsicWidth() == size
                && secondaryProgress.getIntrinsicHeight() == size) {
            secondaryProgress2 = (BitmapDrawable) secondaryProgress;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas tempSecondaryProgress = new Canvas(bitmap);
            secondaryProgress.setBounds(0, 0, size, size);
            secondaryProgress.draw(tempSecondaryProgress);
            secondaryProgress2 = new BitmapDrawable(bitmap);
        }



        Drawable[] drawables = {background2, secondaryProgress2, progress};
        LayerDrawable result = new LayerDrawable(drawables);
        // The three layers get the standard background, secondary progress and progress ids so a
        // progress widget can find each layer by id.
        result.setId(0, android.R.id.background);
        result.setId(1, android.R.id.secondaryProgress);
        result.setId(2, android.R.id.progress);
        return result;
    }

    //CAMERAX
    public SessionConfig createSessionConfig(){
        // The buffer size comes from tertiaryState, so the size must be chosen before this runs,
        // as the kind 0 constructor does.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(
                ((Size) tertiaryState).getWidth(),
                ((Size) tertiaryState).getHeight());
        Surface surface = new Surface(surfaceTexture);
        SessionConfig.Builder b = SessionConfig.Builder.createFrom(
                (MeteringUseCaseConfig) primaryState, (Size) tertiaryState);

        b.captureConfigBuilder.templateType = 1;
        DeferrableSurface surfaceHolder = new ImmediateSurface(surface);
        // The surface is kept in contextOrListener and then added to the builder from there.
        contextOrListener = surfaceHolder;
        SurfaceReleaseCallback aVar =
                new SurfaceReleaseCallback(surface, surfaceTexture);
        // When the surface's termination future completes, the callback runs on the completing
        // thread and releases the Surface and its SurfaceTexture.
        futures.Futures.addCallback(futures.Futures.nonCancellationPropagating(surfaceHolder.terminationFuture),
                aVar,
                CameraXExecutors.directExecutor());
        b.addSurface(((ImmediateSurface) contextOrListener),  DynamicRange.SDR, -1);
        SessionConfig.CloseableErrorListener previous = ((SessionConfig.CloseableErrorListener) extraState);
        // The previous SessionConfig.CloseableErrorListener is released before a new one replaces it, so only one stays attached.
        if (previous != null) {
            previous.close();
        }
        SessionConfig.CloseableErrorListener sessionConfigBuilderC02 =
                new SessionConfig.CloseableErrorListener(new MeteringErrorListener(this, 4));
        // The new error listener is stored before the config is built, so the next call can close
        // it.
        extraState = sessionConfigBuilderC02;
        b.errorListener =sessionConfigBuilderC02;
        return b.build();
    }
    // Releases the surfaces of every session listed before the given one.
    public void forceFinishCloseStaleSessions(SyncCaptureSession curUseCase) {
        // Walks primaryState items before quaternaryState items, in insertion order, and stops at
        // curUseCase. Sessions after it, or all sessions if it is absent, are not affected.
        for (Object item : getAllItems()) {
            SyncCaptureSession child = (SyncCaptureSession) item;
            if (child == curUseCase) {
                break;
            }
            // Under each session's lock its surfaces are closed and the list is nulled, so a
            // repeated call does not close them again.
            synchronized (child.a) {
                if (child.k != null) {
                    Iterator<DeferrableSurface> iterator = child.k.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().close();
                    }
                    child.k = null;
                }
            }
            // This call is made after the session's lock is released.
            child.u.j();
        }
    }
    /**
     * Copies the set under the shared lock so callers can iterate without holding it.
     */
    public ArrayList copyFirstSet() {
        ArrayList useCases;
        synchronized (secondaryState) {
            useCases = new ArrayList<>((LinkedHashSet) this.primaryState);
        }
        return useCases;
    }
    public ArrayList getAllItems() {
        // Java monitors are reentrant, so taking the same lock again inside copyFirstSet and below
        // does not block. The result lists primaryState items and then quaternaryState items, with
        // no tertiaryState items and no removal of entries found in both sets.
        synchronized (secondaryState) {
            ArrayList useCases = new ArrayList();
            useCases.addAll(copyFirstSet());
            synchronized (secondaryState) {
                useCases.addAll(new ArrayList((LinkedHashSet) quaternaryState));
            }
            return useCases;
        }
    }


}

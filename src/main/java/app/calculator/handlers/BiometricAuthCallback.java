/*
 * Reacts to a choice made in a MainActivity dialog, and mode picks the reaction. Mode 1 with
 * choice 1 starts a biometric prompt whose outcome goes to a PasswordResetCallback. Mode 2 stops
 * the cursor animator and sets fixed card and title colors. Mode 3 finishes on -1, or opens the
 * store page and then finishes on 1. Mode 0 and modes above 3 open the store page on 1 without
 * finishing. Mode 1 drives the biometric library's fragment directly: it finds or adds a tagged
 * BiometricFragment, prepares a crypto object below API 30, checks whether authentication is
 * possible, then shows the prompt or a credential screen.
 */
package app.calculator.handlers;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.biometric.AuthenticatorUtils;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.CryptoObjectUtils;
import androidx.biometric.KeyguardUtils;
import androidx.biometric.PackageUtils;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdsPurchaseManager;
import app.core.ActionDispatcher;

import chaskaforyou.apps.calculatoractions.MainActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import ui.ChoiceListener;

public final class BiometricAuthCallback implements ChoiceListener {
    /**
     * Only 1, 2 and 3 have their own branches; 0 and every other value share the default branch.
     */
    public final int mode;
    public final MainActivity activity;

    public BiometricAuthCallback(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    // ui.ChoiceListener
    public void onChoice(int i) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 1:
                int i2 = MainActivity.ZERO_VALUE;
                if (i == 1) {
                    // The main executor runs the callback's results on the activity's UI thread.
                    Executor executor = ContextCompat.getMainExecutor(mainActivity);
                    PasswordResetCallback resetCallback = new PasswordResetCallback(mainActivity);
                    // A null executor ends at the outer else and throws IllegalArgumentException
                    // before any fragment work.
                    if (executor != null) {
                        FragmentHostCallback host = (FragmentHostCallback) mainActivity.fragmentController.host;
                        // The executor and callback are stored on the BiometricViewModel scoped to
                        // mainActivity before the prompt is shown below.
                        BiometricViewModel viewModel = (BiometricViewModel) new ViewModelProvider(mainActivity).get(BiometricViewModel.class);
                        viewModel.clientExecutor = executor;
                        viewModel.clientCallback = resetCallback;
                        // The title and negative text are constants, so only the AuthenticatorUtils.isDeviceCredentialAllowed(15)
                        // result matters here. When it is true, the code throws, because a
                        // negative button cannot be combined with device credential
                        // authentication.
                        if (!TextUtils.isEmpty("Reset Password")) {
                            boolean x2 = AuthenticatorUtils.isDeviceCredentialAllowed(15);
                            if (!TextUtils.isEmpty("Cancel") || x2) {
                                if (TextUtils.isEmpty("Cancel") || !x2) {
                                    // PromptInfo is built only from the integer 5; the title and
                                    // negative text checked above are not passed into it.
                                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo(5);
                                    FragmentManager fragmentManager = host.fragmentManager;
                                    // Without a fragment manager, the method logs and returns, and
                                    // nothing is shown.
                                    if (fragmentManager == null) {
                                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                                        return;
                                    }
                                    // Committing a fragment transaction after onSaveInstanceState
                                    // would throw IllegalStateException, so the method logs and
                                    // returns instead.
                                    if (fragmentManager.isStateSaved()) {
                                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                                        return;
                                    }
                                    // Looking the fragment up by its tag lets repeated taps reuse
                                    // one BiometricFragment instead of adding duplicates.
                                    BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                                    if (fragment == null) {
                                        fragment = new BiometricFragment();
                                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                        // The fragment is added under the tag with no view
                                        // container. The two exec calls run the pending add at
                                        // once, so the fragment is attached before getActivity()
                                        // is read below.
                                        transaction.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
                                        transaction.commitInternal(true);
                                        fragmentManager.execPendingActions(true);
                                        fragmentManager.executePendingTransactions();
                                    }
                                    // A fragment that is not attached returns null here, and the
                                    // prompt is skipped.
                                    AppCompatActivity clientActivity = fragment.getActivity();
                                    if (clientActivity == null) {
                                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                                        return;
                                    }
                                    BiometricViewModel fragmentViewModel = fragment.viewModel;
                                    fragmentViewModel.promptInfo = promptInfo;
                                    // From API 30 no crypto object is set. Below 30 a fresh AES
                                    // key is generated and wrapped in a cipher.
                                    int i3 = Build.VERSION.SDK_INT;
                                    if (i3 >= 30) {
                                        fragmentViewModel.cryptoObject = null;
                                    } else {
                                        BiometricPrompt.CryptoObject cryptoObject;
                                        try {
                                            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                                            // load(null) initialises the Android keystore, which
                                            // has no stream to read.
                                            instance.load(null);
                                            KeyGenParameterSpec.Builder builder = CryptoObjectUtils.createKeyGenParameterSpecBuilder("androidxBiometric", 3);
                                            CryptoObjectUtils.setBlockModeCBC(builder);
                                            CryptoObjectUtils.setEncryptionPaddingPKCS7(builder);
                                            KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                            CryptoObjectUtils.initKeyGenerator(instance2, CryptoObjectUtils.buildKeyGenParameterSpec(builder));
                                            instance2.generateKey();
                                            // getKey reads back the key just generated under the
                                            // same alias, with no password.
                                            SecretKey secretKey = (SecretKey) instance.getKey("androidxBiometric", null);
                                            Cipher instance3 = Cipher.getInstance("AES/CBC/PKCS7Padding");
                                            // Mode 1 is Cipher.ENCRYPT_MODE.
                                            instance3.init(1, secretKey);
                                            cryptoObject = new BiometricPrompt.CryptoObject(instance3);
                                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | CertificateException | KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException | UnrecoverableKeyException | IOException | NoSuchProviderException e) {
                                            // Any of the listed exceptions leaves cryptoObject
                                            // null and logs a warning, and the prompt still
                                            // proceeds.
                                            Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
                                            cryptoObject = null;
                                        }
                                        fragmentViewModel.cryptoObject = cryptoObject;
                                    }
                                    int i4;
                                    // isManagingDeviceCredentialButton() is checked twice. When it is true, a fallback text is
                                    // stored and an availability check runs before the prompt.
                                    if (fragment.isManagingDeviceCredentialButton()) {
                                        fragment.viewModel.negativeTextOverride = fragment.getString(2131951696);
                                    } else {
                                        fragment.viewModel.negativeTextOverride = null;
                                    }
                                    if (fragment.isManagingDeviceCredentialButton()) {
                                        androidx.biometric.BiometricManager.DefaultInjector injector = new androidx.biometric.BiometricManager.DefaultInjector(clientActivity);
                                        androidx.biometric.BiometricManager compatManager = new androidx.biometric.BiometricManager(injector);
                                        // The check yields 0 when authentication can proceed. Any
                                        // nonzero code sets awaitingResult and calls launchConfirmCredentialActivity() instead of showing
                                        // the prompt.
                                        if (i3 >= 30) {
                                            BiometricManager biometricManager = (BiometricManager) compatManager.biometricManager;
                                            if (biometricManager != null) {
                                                // Any nonzero code from the platform check leads to
                                                // the credential screen below.
                                                i4 = androidx.biometric.BiometricManager.Api30Impl.canAuthenticate(biometricManager, 255);
                                            } else {
                                                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                                                // With no platform BiometricManager the result is
                                                // forced to 1, a nonzero code.
                                                i4 = 1;
                                            }
                                        } else {
                                            Context context = injector.context;
                                            if (KeyguardUtils.getKeyguardManager(context) == null) {
                                                // Below API 30, a missing keyguard manager yields
                                                // 12, which is also nonzero.
                                                i4 = 12;
                                            } else if (AuthenticatorUtils.isDeviceCredentialAllowed(255)) {
                                                // When device credentials are allowed for 255, only
                                                // keyguard security decides: 0 if the device is
                                                // secure, otherwise 11.
                                                KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(context);
                                                if (keyguardManager == null || !KeyguardUtils.isDeviceSecure(keyguardManager)) {
                                                    i4 = 11;
                                                } else {
                                                    i4 = 0;
                                                }
                                            } else if (i3 == 29) {
                                                // On API 29 the platform manager decides, with 1 if
                                                // it is missing.
                                                BiometricManager biometricManager2 = (BiometricManager) compatManager.biometricManager;
                                                if (biometricManager2 == null) {
                                                    Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                                                    i4 = 1;
                                                } else {
                                                    i4 = androidx.biometric.BiometricManager.Api29Impl.canAuthenticate(biometricManager2);
                                                }
                                            } else if (i3 == 28) {
                                                // On API 28, a missing package feature gives 12.
                                                // With a secure keyguard, a nonzero result from canAuthenticateWithFingerprint()
                                                // becomes -1.
                                                boolean z = context != null && context.getPackageManager() != null && PackageUtils.hasSystemFeatureFingerprint(context.getPackageManager());
                                                if (!z) {
                                                    i4 = 12;
                                                } else {
                                                    KeyguardManager keyguardManager2 = KeyguardUtils.getKeyguardManager(context);
                                                    if (keyguardManager2 == null || !KeyguardUtils.isDeviceSecure(keyguardManager2)) {
                                                        i4 = compatManager.canAuthenticateWithFingerprint();
                                                    } else {
                                                        i4 = compatManager.canAuthenticateWithFingerprint() == 0 ? 0 : -1;
                                                    }
                                                }
                                            } else {
                                                // Below API 28 only the fingerprint check decides.
                                                i4 = compatManager.canAuthenticateWithFingerprint();
                                            }
                                        }
                                        // For example, on API 31 with a null platform manager, i4
                                        // is 1, so awaitingResult is set and the credential
                                        // activity launches instead of the prompt.
                                        if (i4 != 0) {
                                            fragment.viewModel.awaitingResult = true;
                                            fragment.launchConfirmCredentialActivity();
                                            return;
                                        }
                                    }
                                    // When delayingPrompt is set, showing the prompt waits 600 ms.
                                    // Otherwise it is shown at once.
                                    if (fragment.viewModel.delayingPrompt) {
                                        fragment.handler.postDelayed(new BiometricFragment.ShowPromptForAuthenticationRunnable(fragment), 600L);
                                    } else {
                                        fragment.showPromptForAuthentication();
                                    }
                                } else {
                                    throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                                }
                            } else {
                                throw new IllegalArgumentException("Negative text must be set and non-empty.");
                            }
                        } else {
                            throw new IllegalArgumentException("Title must be set and non-empty.");
                        }
                    } else {
                        throw new IllegalArgumentException("Executor must not be null.");
                    }
                }
                // In mode 1 every choice other than 1 does nothing.
                return;
            case 2:
                // cancel() stops the animator before the fixed colors are set, so no later frame
                // from it can replace them.
                mainActivity.cursorAnimator.cancel();
                mainActivity.clearKeyCard.setCardBackgroundColor(mainActivity.getColor(2131099773));
                mainActivity.titleView.setTextColor(mainActivity.getColor(2131099772));
                return;
            case 3:
                // -1 finishes at once. 1 tries the store page, then finishes whether or not it
                // opened. Any other value leaves the activity open.
                if (i == -1) {
                    mainActivity.finish();
                    return;
                } else if (i == 1) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + mainActivity.getPackageName()));
                    // With no app to handle the market URI, startActivity throws
                    // ActivityNotFoundException, which is ignored.
                    try {
                        mainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    mainActivity.finish();
                    return;
                } else {
                    return;
                }
            default:
                // Unlike mode 3, the activity stays open after the store page is tried.
                if (i == 1) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=" + mainActivity.getPackageName()));
                    try {
                        mainActivity.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                    }
                    return;
                }
                return;
        }
    }

    /**
     * setupBiometricView is not part of ChoiceListener. It hides notesCard when purchased (8 is
     * View.GONE, 0 is VISIBLE), shows the banner in adView, then requests consent with an
     * ActionDispatcher of kind 8 holding the activity and the ads instance.
     */
    public void setupBiometricView() {
        MainActivity mainActivity = this.activity;
        mainActivity.notesCard.setVisibility(mainActivity.billingManager.isPurchased() ? 8 : 0);
        AdsPurchaseManager ads = AdsPurchaseManager.getAdsInstance(mainActivity.getApplicationContext());
        ads.showBanner(mainActivity.adView);
        ads.requestConsent(mainActivity, new ActionDispatcher(8, mainActivity, ads));
    }
}

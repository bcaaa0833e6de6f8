// Stands in for androidx.biometric's BiometricFragment; the prompt is a device, so it reports the outcome the run or a test sets.
package androidx.biometric;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public class BiometricFragment {
    /** The device's answer to the next prompt: 0 authenticates, any other value is that error code (10 user cancelled). */
    public static volatile int outcome = Integer.getInteger("biometric.outcome", 10);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public BiometricViewModel viewModel;
    private AppCompatActivity activity;

    /** Called when the fragment manager adds this fragment to its activity. */
    public void attach(AppCompatActivity activity) {
        this.activity = activity;
        this.viewModel = (BiometricViewModel) new ViewModelProvider(activity).get(BiometricViewModel.class);
    }

    /** The hosting activity, or null before it is added. */
    public AppCompatActivity getActivity() {
        return activity;
    }

    /** Whether this fragment manages the credential button itself (API 28 and below with device credential). */
    public boolean isManagingDeviceCredentialButton() {
        return Build.VERSION.SDK_INT <= 28 && AuthenticatorUtils.isDeviceCredentialAllowed(viewModel.authenticators);
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    /** Shows the keyguard credential screen instead of the prompt. */
    public void launchConfirmCredentialActivity() {
        report();
    }

    /** Shows the prompt. */
    public void showPromptForAuthentication() {
        report();
    }

    private void report() {
        int result = outcome;
        BiometricPrompt.AuthenticationCallback callback = viewModel.clientCallback;
        viewModel.clientExecutor.execute(() -> {
            if (result == 0) {
                callback.onAuthenticationSucceeded();
            } else {
                callback.onAuthenticationError(result);
            }
        });
    }

    // Stands in for androidx.biometric's delayed show-prompt runnable.
    public static final class ShowPromptForAuthenticationRunnable implements Runnable {
        public final BiometricFragment fragment;

        public ShowPromptForAuthenticationRunnable(BiometricFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.showPromptForAuthentication();
        }
    }
}

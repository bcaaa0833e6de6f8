/*
 * Receives biometric prompt results for the prompt started by BiometricAuthCallback mode 1.
 * Success removes the hidden_tools preference, shows a toast and starts the activity's
 * cursorAnimator. Error code 11 does the same. Error 7 only shows a different toast, and every
 * other error is ignored.
 */
package app.calculator.handlers;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import chaskaforyou.apps.calculatoractions.MainActivity;

public final class PasswordResetCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;

    public PasswordResetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int i) {
        MainActivity mainActivity = this.activity;
        if (i != 7) {
            if (i == 11) {
                SharedPreferences.Editor editor = mainActivity.preferences.editor;
                editor.remove("hidden_tools");
                // apply() saves in the background. Once hidden_tools is gone, the contains checks
                // in the MainActivity handlers fail, so the long press and the sign toggle show
                // the DialogHolder again.
                editor.apply();
                Toast.makeText(mainActivity, mainActivity.getString(2131951930), 0).show();
                mainActivity.cursorAnimator.start();
                return;
            }
            return;
        }
        Toast.makeText(mainActivity, mainActivity.getString(2131951653), 0).show();
    }

    @Override // BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded() {
        MainActivity mainActivity = this.activity;
        SharedPreferences.Editor editor = mainActivity.preferences.editor;
        editor.remove("hidden_tools");
        editor.apply();
        Toast.makeText(mainActivity, mainActivity.getString(2131951930), 0).show();
        mainActivity.cursorAnimator.start();
    }
}

/*
 * Wraps a dialog that holds only a ProgressBar. showLoading and hideLoading both check isShowing,
 * so repeated or unpaired calls do nothing further.
 */
package app.dialogs;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

/** A modal spinner shown while a file operation runs. */
public final class LoadingHelper {
    public final AppCompatDialog dialog;

    public LoadingHelper(Activity activity) {
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back cannot close it, so it stays until hideLoading is called.
        dialog.setCancelable(false);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

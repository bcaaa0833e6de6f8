package app.dialogs;

import android.app.Activity;
import android.widget.ProgressBar;

/** A modal spinner shown while a file operation runs. */
public final class LoadingHelper {
    public final g.A_2 dialog;

    public LoadingHelper(Activity activity) {
        dialog = new g.A_2(activity);
        dialog.setContentView(new ProgressBar(activity));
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

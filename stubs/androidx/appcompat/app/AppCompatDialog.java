// Stands in for androidx.appcompat.app.AppCompatDialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/**
 * No AppCompatDelegate here, unlike AppCompat's dialog.
 */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}

// Stands in for the AppCompat alert dialog the vault's new-folder dialog is built on.
package alerts;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class AlertDialogHost extends AppCompatDialog {
    public AlertDialogHost(Context context, int theme) {
        super(context, theme);
    }
}

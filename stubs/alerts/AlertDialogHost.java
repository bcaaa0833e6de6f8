// Stands in for the AppCompat alert dialog the vault's new-folder dialog is built on.
package alerts;

import android.content.Context;

public class AlertDialogHost extends g.A_2 {
    public AlertDialogHost(Context context, int theme) {
        super(context, theme);
    }
}

// Stands in for androidx.activity.result.ActivityResultLauncher (StartActivityForResult and RequestPermission contracts).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final boolean permission;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, boolean permission, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.permission = permission;
        this.callback = callback;
    }

    /** input is an Intent for a result launcher, a permission name for a permission launcher. */
    public void launch(Object input) {
        if (!permission) {
            activity.startActivityForResult((Intent) input, requestCode);
            return;
        }
        String name = (String) input;
        // A permission already held is answered at once, as the RequestPermission contract does.
        if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
            callback.g(Boolean.TRUE);
        } else {
            activity.requestPermissions(new String[]{name}, requestCode);
        }
    }
}

// Stands in for androidx.appcompat.app.AppCompatActivity (with the activity-result registry of androidx.activity).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    /** A launcher that starts an Intent for a result and hands the callback a ActivityResult. */
    public ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback) {
        // androidx throws when a launcher is registered after the activity has started and uses
        // random request codes; this stub has no such check and numbers codes from 0x7f00 in
        // registration order.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, 0x7f00 + launchers.size(), false, callback);
        launchers.add(launcher);
        return launcher;
    }

    /** A launcher that asks for one permission and hands the callback a Boolean. */
    public ActivityResultLauncher registerForPermissionResult(ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, 0x7f00 + launchers.size(), true, callback);
        launchers.add(launcher);
        return launcher;
    }

    private ActivityResultLauncher find(int requestCode) {
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) return launcher;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultLauncher launcher = find(requestCode);
        if (launcher != null && !launcher.permission) {
            launcher.callback.g(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityResultLauncher launcher = find(requestCode);
        if (launcher != null && launcher.permission) {
            launcher.callback.g(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}

package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import chaskaforyou.apps.calculatoractions.VoiceActivity;

/** Runtime permission checks of the recorder and the browser's downloads. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** True when the microphone may be used; otherwise asks for it through the screen's permission launcher. */
    public static boolean hasRecordPermission(VoiceActivity activity) {
        if (activity.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        return false;
    }

    /** Before Android 10 a download into shared storage needs the storage write permission. */
    public static boolean needsStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
    }
}

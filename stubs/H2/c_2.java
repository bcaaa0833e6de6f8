// Stands in for the services library's package manager wrapper.
package H2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PackageInfo e(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

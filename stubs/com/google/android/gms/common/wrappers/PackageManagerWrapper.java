// Stands in for the services library's package manager wrapper.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    private final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper packageManager(Context context) {
        // Builds a new wrapper on every call, unlike the services library's
        // Wrappers.packageManager, which creates one wrapper and hands back that cached instance
        // afterwards.
        return new PackageManagerWrapper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

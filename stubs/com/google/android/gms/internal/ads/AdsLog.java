// Stands in for the ads SDK's logging helper (over android.util.Log).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void warnRemoteFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

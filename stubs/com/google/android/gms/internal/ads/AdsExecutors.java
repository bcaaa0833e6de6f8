// Stands in for the ads SDK's executors: a background thread (a) and the main thread (b).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;
}

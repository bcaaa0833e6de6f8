// Stands in for the services library's service client base: the connection parts a service client supplies.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.ads.AdsPurchaseManager;

import com.google.android.gms.common.Feature;

import services.ConnectionCallbacks;

public abstract class GmsClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final AdsPurchaseManager settings;
    public final ConnectionCallbacks connectedListener;
    public final ConnectionCallbacks failedListener;

    public GmsClient(Context context, Looper looper, int serviceId, AdsPurchaseManager settings,
            ConnectionCallbacks connectedListener, ConnectionCallbacks failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract String v();

    public abstract String u();

    public abstract IInterface o(IBinder binder);

    public abstract Bundle r();

    public abstract boolean w();

    public abstract Feature[] getApiFeatures();

    public abstract int d();
}

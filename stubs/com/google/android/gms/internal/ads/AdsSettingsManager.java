// Stands in for the ads SDK's settings manager (MobileAds initialisation); nothing real is started.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingsManager {
    private static AdsSettingsManager instance;
    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client client;
    public final Object g = new Object();

    public static synchronized AdsSettingsManager e() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    // Connects to the (stand-in) ads service.
    public void c(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    // Finishes initialisation and tells every queued listener.
    public void b(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(d());
        }
    }

    // The initialisation status: true once finished.
    public boolean d() {
        synchronized (a) {
            return d;
        }
    }

    public static final class Client {
        public RemoteInitListener listener;
        public MediationAdapterCreator adapterCreator;

        public void setInitListener(RemoteInitListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(MediationAdapterCreator creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }
}

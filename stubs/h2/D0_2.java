// Stands in for the ads SDK's settings manager (MobileAds initialisation); nothing real is started.
package h2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.Pa;

import java.util.ArrayList;
import java.util.List;

public final class D0_2 {
    private static D0_2 instance;
    public final Object a = new Object();
    public final ArrayList<L1.a_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public final Object g = new Object();

    public static synchronized D0_2 e() {
        if (instance == null) {
            instance = new D0_2();
        }
        return instance;
    }

    // Connects to the (stand-in) ads service.
    public void c(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    // Finishes initialisation and tells every queued listener.
    public void b(Context context) {
        List<L1.a_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (L1.a_2 listener : listeners) {
            listener.a(d());
        }
    }

    // The initialisation status: true once finished.
    public boolean d() {
        synchronized (a) {
            return d;
        }
    }

    public static final class Client {
        public Nl listener;
        public Pa adapterCreator;

        public void O0(Nl listener) throws RemoteException {
            this.listener = listener;
        }

        public void g3(Pa creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }
}

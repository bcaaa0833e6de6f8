// Stands in for the services library's service client base: the connection parts a service client supplies.
package C2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.ads.AdsPurchaseManager;

public abstract class h {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final AdsPurchaseManager settings;
    public final B2.n_2 connectedListener;
    public final B2.n_2 failedListener;

    public h(Context context, Looper looper, int serviceId, AdsPurchaseManager settings,
            B2.n_2 connectedListener, B2.n_2 failedListener) {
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

    public abstract z2.d_2[] q();

    public abstract int d();
}

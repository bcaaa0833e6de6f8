package app.telemetry;

import C2.h;
import C2.n_2;
import E2.a_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.ads.AdsPurchaseManager;

public final class TelemetryServiceClient extends h {
    public final n_2 options;

    public TelemetryServiceClient(Context context, Looper looper, AdsPurchaseManager settings, n_2 options2, B2.n_2 connectedListener, B2.n_2 failedListener) {
        super(context, looper, 270, settings, connectedListener, failedListener);
        options = options2;
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder means there is no connection. A local implementation from the same process
        // is used directly; otherwise the binder is wrapped in a proxy.
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the one returned by u(), or the local lookup never matches.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof a_2 ? (a_2) queryLocalInterface : new a_2(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Bundle r() {
        return new Bundle();
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final z2.d_2[] q() {
        return M2.c_2.b;
    }

    @Override
    public final int d() {
        return 203400000;
    }
}

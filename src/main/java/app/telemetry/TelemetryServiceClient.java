/*
 * Connects to the Google Play services client telemetry service as a GmsClient and keeps the
 * TelemetryLoggingOptions it was built with. The overrides return the service's start action
 * string and its interface descriptor, plus an empty Bundle from r, true from w, the
 * TelemetryFeatures list and a fixed integer from d. o turns a given IBinder into an interface,
 * reusing a local BinderProxy when one exists and otherwise wrapping the binder in a new one.
 */
package app.telemetry;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import services.BinderProxy;
import services.ConnectionCallbacks;
import services.TelemetryFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.ads.AdsPurchaseManager;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, AdsPurchaseManager settings, TelemetryLoggingOptions options2, ConnectionCallbacks connectedListener, ConnectionCallbacks failedListener) {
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
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An in-process binder returns its own interface, which is reused when it is a
        // BinderProxy; any other binder is wrapped in a new proxy with the same descriptor string.
        return queryLocalInterface instanceof BinderProxy ? (BinderProxy) queryLocalInterface : new BinderProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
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
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final int d() {
        return 203400000;
    }
}

// Stands in for the services library's client builder (kind 0: the client telemetry service client).
package services;

import android.content.Context;
import android.os.Looper;

import app.ads.AdsPurchaseManager;
import app.telemetry.TelemetryServiceClient;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    public TelemetryServiceClient buildClient(Context context, Looper looper, AdsPurchaseManager settings, TelemetryLoggingOptions options,
            ConnectionCallbacks connected, ConnectionCallbacks failed) {
        return new TelemetryServiceClient(context, looper, settings, options, connected, failed);
    }
}

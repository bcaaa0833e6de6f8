// Stands in for the services library's client builder (kind 0: the client telemetry service client).
package E2;

import android.content.Context;
import android.os.Looper;

import app.ads.AdsPurchaseManager;
import app.telemetry.TelemetryServiceClient;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public TelemetryServiceClient a(Context context, Looper looper, AdsPurchaseManager settings, C2.n_2 options,
            B2.n_2 connected, B2.n_2 failed) {
        return new TelemetryServiceClient(context, looper, settings, options, connected, failed);
    }
}

// Stands in for the services library's telemetry feature list.
package services;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] FEATURES = {new Feature("CLIENT_TELEMETRY", 1L)};
}

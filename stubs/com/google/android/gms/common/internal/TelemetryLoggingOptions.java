// Stands in for the services library's telemetry logging options.
package com.google.android.gms.common.internal;

import services.ApiOptions;

public final class TelemetryLoggingOptions implements ApiOptions {
}

// Stands in for the client metrics' ClientMetrics: window, dropped events per log source, storage use, namespace.
package app.stats;

import app.options.QueryOptions;

import java.util.List;

public final class DroppedEventsSummary {
    public static final int DEFAULT_VALUE = 0;

    public final long[] timeWindow;
    public final List sourceMetrics;
    public final long[] globalMetrics;
    public final String appNamespace;

    public DroppedEventsSummary(QueryOptions options) {
        this.timeWindow = options.timeWindow;
        this.sourceMetrics = options.sourceMetrics;
        this.globalMetrics = options.globalMetrics;
        this.appNamespace = options.appNamespace;
    }
}

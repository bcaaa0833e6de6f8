// Stands in for the client metrics' ClientMetrics.Builder.
package app.options;

import java.util.List;

public final class QueryOptions {
    public final int kind;
    public final boolean flag;
    public long[] timeWindow;
    public List sourceMetrics;
    public long[] globalMetrics;
    public String appNamespace;

    public QueryOptions(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

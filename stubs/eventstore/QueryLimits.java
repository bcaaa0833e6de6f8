// Stands in for the transport event store's EventStoreConfig.
package eventstore;

public final class QueryLimits {
    public final int max;
    public final long windowMs;
    public final long maxSizeBytes;

    public QueryLimits(int max, long windowMs, long maxSizeBytes) {
        this.max = max;
        this.windowMs = windowMs;
        this.maxSizeBytes = maxSizeBytes;
    }
}

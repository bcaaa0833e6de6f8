// Stands in for the transport backend's LogRequest: one batch of events of a log source.
package app.logs;

import java.util.List;

public final class LogRequest {
    public final long requestTimeMs;
    public final String logSourceName;
    public final List events;

    public LogRequest(long requestTimeMs, String logSourceName, List events) {
        this.requestTimeMs = requestTimeMs;
        this.logSourceName = logSourceName;
        this.events = events;
    }
}

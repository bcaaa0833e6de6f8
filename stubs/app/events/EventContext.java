// Stands in for a capture result passed on with its group's source; also carries a payload for the review flag.
package app.events;

import app.common.ListenerEvent;

public final class EventContext implements ListenerEvent {
    public final Object payload;
    public final Object source;
    public final long value;

    public EventContext(Object payload, Object source, long value) {
        this.payload = payload;
        this.source = source;
        this.value = value;
    }

    @Override
    public long getTimestamp() {
        return ((ListenerEvent) payload).getTimestamp();
    }
}

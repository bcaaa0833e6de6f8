// Stands in for the transport event store's PersistedEvent: a stored event's row id, time and event.
package eventstore;

import events.EventPayload;

public final class EventRecord {
    public final long id;
    public final long time;
    public final EventPayload event;

    public EventRecord(long id, long time, EventPayload factory) {
        this.id = id;
        this.time = time;
        this.event = factory;
    }
}

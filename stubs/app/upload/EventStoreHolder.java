// Stands in for the transport runtime's Uploader: the event store and the client-metrics store it writes to.
package app.upload;

import app.storage.EventStore;

public final class EventStoreHolder {
    public final EventStore store;
    public final EventStore fallbackStore;

    public EventStoreHolder(EventStore store, EventStore fallbackStore) {
        this.store = store;
        this.fallbackStore = fallbackStore;
    }
}

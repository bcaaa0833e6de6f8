// Stands in for the transport runtime's WorkInitializer: the store to read contexts from and the scheduler for them.
package app.upload;

import app.storage.EventStore;

public final class TransportContextsLoader {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public TransportContextsLoader(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}

// Stands in for the transport runtime's WorkScheduler: plans an upload attempt for a context.
package app.upload;

import app.persistence.PersistedEvent;

public interface WorkScheduler {
    void schedule(PersistedEvent context, int attempt, boolean force);
}

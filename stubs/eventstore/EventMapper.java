// Stands in for the transport runtime's SynchronizationGuard.CriticalSection: work run under the store's guard.
package eventstore;

public interface EventMapper {
    Object executeDeferred();
}

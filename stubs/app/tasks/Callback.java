// Stands in for the event store's critical-section callback: runTask() runs inside the guard.
package app.tasks;

public interface Callback {
    Object runTask();
}

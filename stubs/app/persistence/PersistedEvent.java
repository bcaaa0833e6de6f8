// Stands in for the transport runtime's TransportContext: backend name, priority and extras.
package app.persistence;

import app.dialogs.DialogHolder;

import java.util.Arrays;
import java.util.Objects;

import priorities.EventPriority;

public final class PersistedEvent {
    public final String name;
    public final EventPriority priority;
    public final byte[] value;

    public PersistedEvent(String name, EventPriority priority, byte[] value) {
        this.name = name;
        this.priority = priority;
        this.value = value;
    }

    public static DialogHolder builder() {
        DialogHolder builder = new DialogHolder(0);
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent that = (PersistedEvent) other;
        return name.equals(that.name) && priority == that.priority && Arrays.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, priority) * 31 + Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return "PersistedEvent(" + name + ", " + priority + ")";
    }
}

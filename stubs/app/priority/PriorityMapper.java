// Stands in for the transport runtime's PriorityMapping: the stored number of each priority.
package app.priority;

import priorities.EventPriority;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static EventPriority fromValue(int value) {
        EventPriority[] priorities = EventPriority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }

    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }
}

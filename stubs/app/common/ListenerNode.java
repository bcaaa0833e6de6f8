// Stands in for a registered group of capture callbacks and its source.
package app.common;

import java.util.ArrayList;
import java.util.List;

public final class ListenerNode {
    public final Group group = new Group();

    public static final class Group {
        public final List<EventListener> listeners = new ArrayList<>();
        public Object source;
    }
}

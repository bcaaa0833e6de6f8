package app.core;

import app.common.EventListener;
import app.common.ListenerEvent;
import app.common.ListenerNode;
import app.events.EventContext;
import app.registry.EntryRegistry;
import camera.EventWrapper;

import java.util.HashSet;
import java.util.List;

/**
 * mode 0 buffers events, mode 2 fans them out to registered groups, and mode 1 reacts only to
 * state changes. Each method ignores modes it does not list.
 */
public final class ForwardingListener extends EventListener {
    public final int mode;
    public final Object target;

    public ForwardingListener(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override // app.common.EventListener
    public void dispatchEvent(int i, ListenerEvent listenerEvent) {
        switch (this.mode) {
            case 0:
                EventBuffer eventBuffer = (EventBuffer) this.target;
                synchronized (eventBuffer.lock) {
                    // Events that arrive after the buffer is closed are dropped. An event with an
                    // id already present replaces the earlier entry.
                    if (!eventBuffer.closed) {
                        eventBuffer.entries.put(listenerEvent.getTimestamp(), new EventWrapper(listenerEvent));
                        eventBuffer.flush();
                    }
                }
                break;
            case 2:
                for (NodeEntry nodeEntry : (HashSet<NodeEntry>) ((EntryRegistry) this.target).entries) {
                    ListenerNode listenerNode = nodeEntry.node;
                    for (EventListener eventListener : (List<EventListener>) listenerNode.group.listeners) {
                        // Each listener gets its own context carrying the group source and -1.
                        eventListener.dispatchEvent(i, new EventContext(listenerEvent, listenerNode.group.source, -1L));
                    }
                }
                break;
        }
    }

    @Override // app.common.EventListener
    public void onStateChanged(int i) {
        switch (this.mode) {
            case 1:
                // The state value is unused, and the work runs on the background executor instead
                // of the calling thread.
                AppLogger.backgroundExecutor().execute(new ForwardingTask(this, 1));
                break;
        }
    }
}

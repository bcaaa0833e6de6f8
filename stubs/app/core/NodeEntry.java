// Stands in for an entry of a callback registry.
package app.core;

import app.common.ListenerNode;

public final class NodeEntry {
    public final ListenerNode node;

    public NodeEntry(ListenerNode node) {
        this.node = node;
    }
}

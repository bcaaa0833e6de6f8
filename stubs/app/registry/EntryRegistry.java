// Stands in for a registry of capture callback groups.
package app.registry;

import app.core.NodeEntry;

import java.util.HashSet;

public final class EntryRegistry {
    public final HashSet<NodeEntry> entries = new HashSet<>();
}

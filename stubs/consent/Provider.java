// Stands in for the consent SDK's provider interface (dependency graph).
package consent;

public interface Provider {
    Object get();
}

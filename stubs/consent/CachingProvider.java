// Stands in for the consent SDK's caching provider: builds its value once from the wrapped provider.
package consent;

public final class CachingProvider implements Provider {
    private final Provider factory;
    private Object value;

    public CachingProvider(Provider factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}

// Stands in for the consent SDK's caching provider: builds its value once from the wrapped provider.
package O2;

public final class N_2 implements O_2 {
    private final O_2 factory;
    private Object value;

    public N_2(O_2 factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object a() {
        if (value == null) {
            value = factory.a();
        }
        return value;
    }
}

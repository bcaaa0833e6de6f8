// Stands in for the consent SDK's instance provider: hands back the value it was built with.
package consent;

public final class InstanceProvider implements Provider {
    public final Object instance;

    public InstanceProvider(Object o) {
        this.instance = o;
    }

    @Override
    public Object get() {
        return instance;
    }
}

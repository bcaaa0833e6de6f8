// Stands in for the consent SDK's instance provider: hands back the value it was built with.
package consent;

public final class InstanceProvider implements Provider {
    public final Object o;

    public InstanceProvider(Object o) {
        this.o = o;
    }

    @Override
    public Object a() {
        return o;
    }
}

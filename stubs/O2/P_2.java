// Stands in for the consent SDK's instance provider: hands back the value it was built with.
package O2;

public final class P_2 implements O_2 {
    public final Object o;

    public P_2(Object o) {
        this.o = o;
    }

    @Override
    public Object a() {
        return o;
    }
}

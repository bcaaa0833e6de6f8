// Stands in for merged library pieces: kind 1 a provider over another provider (p) for the consent client's form manager.
package p1;

public final class o_2 {
    public final Object p;
    public final int kind;

    public o_2(Object p, int kind) {
        this.p = p;
        this.kind = kind;
    }

    public Object a() {
        return ((O2.O_2) p).a();
    }
}

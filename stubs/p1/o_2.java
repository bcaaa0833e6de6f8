// Stands in for merged library pieces: kind 1 a provider over another provider, kind 7 InputContentInfoCompat's impl (p: the InputContentInfo).
package p1;

public final class o_2 implements O2.O_2 {
    public final Object p;
    public final int kind;

    public o_2(Object p, int kind) {
        this.p = p;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return ((O2.O_2) p).a();
    }
}

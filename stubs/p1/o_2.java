// Stands in for merged library pieces: kind 1 a provider over another provider, kind 7 InputContentInfoCompat's impl (p: the InputContentInfo).
package p1;

import consent.Provider;

public final class o_2 implements Provider {
    public final Object p;
    public final int kind;

    public o_2(Object p, int kind) {
        this.p = p;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((Provider) p).get();
    }
}

// Stands in for the ads SDK's ad request, built from its builder.
package b2;

public final class e {
    public final A1.g_2 builder;

    public e(A1.g_2 builder) {
        this.builder = builder;
    }
}

// Stands in for the consent SDK's module that supplies the consent checker.
package L2;

public final class e {
    public x1.g_2 H() {
        return new x1.g_2();
    }
}

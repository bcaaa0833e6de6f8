// Stands in for the ads SDK's interstitial load callback: b() failed, d() loaded.
package m2;

public abstract class b_2 {
    public void b(b2.i error) {
    }

    public void d(Object ad) {
    }
}

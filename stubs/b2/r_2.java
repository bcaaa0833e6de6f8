// Stands in for the ads SDK's ad event callback: a() closed, c() failed to show, e() opened.
package b2;

public abstract class r_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}

// Stands in for the HTTP client's platform (a: the current platform).
package s4;

public class h {
    public static final h a = new h();
}

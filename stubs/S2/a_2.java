// Stands in for the services library's sign-in options; b is the default.
package S2;

public final class a_2 {
    public static final a_2 b = new a_2();
}

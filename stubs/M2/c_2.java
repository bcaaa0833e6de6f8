// Stands in for the services library's telemetry feature list.
package M2;

public final class c_2 {
    public static final z2.d_2[] b = {new z2.d_2("CLIENT_TELEMETRY", 1L)};
}

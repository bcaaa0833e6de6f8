// Stands in for the services library's telemetry logging options.
package C2;

public final class n_2 implements A2.b_2 {
}

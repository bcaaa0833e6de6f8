// Stands in for the ads SDK's mediation banner listener interface.
package n2;

public interface j_2 {
}

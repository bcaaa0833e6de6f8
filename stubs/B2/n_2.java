// Stands in for the services library's connection callbacks.
package B2;

public interface n_2 {
}

// Stands in for the services library's API options marker.
package A2;

public interface b_2 {
}

// Stands in for the services library's API options marker.
package services;

public interface ApiOptions {
}

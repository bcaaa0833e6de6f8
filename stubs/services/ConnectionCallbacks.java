// Stands in for the services library's connection callbacks.
package services;

public interface ConnectionCallbacks {
}

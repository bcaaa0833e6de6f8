// Stands in for a LiveData value receiver.
package app.ads;

public interface ResultCallback {
    void deliver(Object value);
}

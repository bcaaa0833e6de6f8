// Stands in for AndroidX lifecycle's Observer.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}

// Stands in for AndroidX lifecycle's Observer; w() receives each new value.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}

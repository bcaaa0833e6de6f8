// Stands in for AndroidX lifecycle's Observer; w() receives each new value.
package androidx.lifecycle;

public interface C_2 {
    void w(Object value);
}

// Stands in for the transport encoders' ObjectEncoder: writes a value's fields into an object context.
package C3;

public interface d_2<T> extends a_2<T, e> {
}

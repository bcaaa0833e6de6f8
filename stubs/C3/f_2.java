// Stands in for the transport encoders' ValueEncoder: writes a value as one bare value.
package C3;

public interface f_2<T> extends a_2<T, g_2> {
}

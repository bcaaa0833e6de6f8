// Stands in for the transport encoders' Encoder: writes one value into an encoding context.
package C3;

import java.io.IOException;

public interface a_2<T, C> {
    void a(T value, C context) throws IOException;
}

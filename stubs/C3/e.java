// Stands in for the transport encoders' ObjectEncoderContext: named fields of the object being written.
package C3;

import java.io.IOException;

public interface e {
    e a(c_2 name, long value) throws IOException;

    e d(c_2 name, Object value) throws IOException;
}

// Stands in for the transport encoders' ValueEncoderContext: one bare value.
package C3;

import java.io.IOException;

public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}

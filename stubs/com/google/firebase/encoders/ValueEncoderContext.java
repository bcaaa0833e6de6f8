// Stands in for the transport encoders' ValueEncoderContext: one bare value.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext b(String value) throws IOException;

    ValueEncoderContext c(boolean value) throws IOException;
}

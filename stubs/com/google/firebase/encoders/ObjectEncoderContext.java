// Stands in for the transport encoders' ObjectEncoderContext: named fields of the object being written.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor name, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor name, Object value) throws IOException;
}

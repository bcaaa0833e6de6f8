// Stands in for the transport encoders' ObjectEncoderContext: named fields of the object being written.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext a(FieldDescriptor name, long value) throws IOException;

    ObjectEncoderContext d(FieldDescriptor name, Object value) throws IOException;
}

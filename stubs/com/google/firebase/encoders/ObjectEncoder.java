// Stands in for the transport encoders' ObjectEncoder: writes a value's fields into an object context.
package com.google.firebase.encoders;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}

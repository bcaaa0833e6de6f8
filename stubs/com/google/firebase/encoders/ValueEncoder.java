// Stands in for the transport encoders' ValueEncoder: writes a value as one bare value.
package com.google.firebase.encoders;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}

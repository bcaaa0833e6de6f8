// Stands in for the transport encoders' Encoder: writes one value into an encoding context.
package com.google.firebase.encoders;

import java.io.IOException;

public interface Encoder<T, C> {
    void a(T value, C context) throws IOException;
}

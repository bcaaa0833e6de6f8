// Stands in for the transport runtime's EncodedPayload: an encoding name and the encoded bytes.
package com.google.android.datatransport.runtime;

public final class EncodedPayload {
    public final String encoding;
    public final byte[] bytes;

    public EncodedPayload(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

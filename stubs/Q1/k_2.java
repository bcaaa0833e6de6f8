// Stands in for the transport runtime's EncodedPayload: an encoding name and the encoded bytes.
package Q1;

public final class k_2 {
    public final String encoding;
    public final byte[] bytes;

    public k_2(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

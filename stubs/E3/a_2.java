// Stands in for the JSON encoder's default fallback: a type with no registered encoder cannot be encoded.
package E3;

import app.encoding.EncodingException;

public final class a_2 implements C3.d_2<Object> {
    @Override
    public void a(Object value, C3.e context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}

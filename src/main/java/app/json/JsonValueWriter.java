/*
 * Streams values as JSON through Android's JsonWriter, serving as both the object and value
 * context given to Firebase encoders. writeValue dispatches on runtime type. Null, numbers, byte
 * arrays (as Base64), primitive and object arrays, collections and String-keyed maps are written
 * directly. Other classes try a registered ObjectEncoder wrapped in a JSON object, then a
 * registered ValueEncoder, then enum names, and finally the parent fallback. Encoders call back
 * into the add methods, which reach writeField and writeValue, so nested values are written
 * recursively into the same writer.
 */
package app.json;

import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Receives any value that no registered encoder, collection rule or enum rule handles, after a
     * JSON object has been opened for it.
     */
    public final FallbackEncoder parent;
    /**
     * When true, null named fields are left out, not written as JSON null; null array and
     * collection elements still become null because they bypass writeField.
     */
    public final boolean skipNulls;
    public final JsonWriter writer;
    /**
     * Both maps are looked up by exact runtime class, so a subclass of a registered type finds no
     * entry.
     */
    public final HashMap objectWriters, fallbackWriters;
    /**
     * Set only in the constructor and tested by checkNotClosed before direct writes.
     */
    public final boolean active;

    public JsonValueWriter(BufferedWriter writer, HashMap objectWriters, HashMap fallbackWriters, FallbackEncoder parent, boolean skipNullValues) {
        active = true;
        this.writer = new JsonWriter(writer);
        this.objectWriters = objectWriters;
        this.fallbackWriters = fallbackWriters;
        this.parent = parent;
        this.skipNulls = skipNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor name, long value) throws IOException {
        // A long field is always written, zero included, as skipNulls applies only to object
        // values.
        String fieldName = name.a;
        checkNotClosed();
        writer.name(fieldName);
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkNotClosed();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor name, Object value) throws IOException {
        return writeField(value, name.a);
    }

    /**
     * Any failure, including IOException from JsonWriter, is rethrown unchanged through rethrow,
     * so the method needs no throws clause.
     */
    public final JsonValueWriter writeValue(Object value) {
        try {
            if (value == null) {
                writer.nullValue();
                return this;
            } else if (value instanceof Number) {
                writer.value((Number) value);
                return this;
            } else if (value.getClass().isArray()) {
                if (value instanceof byte[]) {
                    checkNotClosed();
                    // Flag 2 is Base64.NO_WRAP, so the encoded string contains no line breaks.
                    writer.value(Base64.encodeToString((byte[]) value, 2));
                    return this;
                }
                writer.beginArray();
                // Primitive arrays are written element by element; Number[] and Object[] elements
                // recurse, so nulls and nested arrays inside them are handled too.
                if (value instanceof int[]) {
                    for (int i : (int[]) value) {
                        this.writer.value(i);
                    }
                } else if (value instanceof long[]) {
                    for (long j : (long[]) value) {
                        checkNotClosed();
                        this.writer.value(j);
                    }
                } else if (value instanceof double[]) {
                    for (double d : (double[]) value) {
                        writer.value(d);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean z : (boolean[]) value) {
                        writer.value(z);
                    }
                } else if (value instanceof Number[]) {
                    for (Number number : (Number[]) value) {
                        writeValue(number);
                    }
                } else {
                    for (Object obj : (Object[]) value) {
                        writeValue(obj);
                    }
                }
                writer.endArray();
                return this;
            } else if (value instanceof Collection) {
                writer.beginArray();
                Iterator it = ((Collection) value).iterator();
                while (it.hasNext()) {
                    writeValue(it.next());
                }
                writer.endArray();
                return this;
            } else if (value instanceof Map) {
                writer.beginObject();
                // Map keys must be Strings. Any other key type raises EncodingException, naming the key and
                // its class.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String str = (String) key;
                        // Map values go through writeField, so with skipNulls an entry with a null
                        // value is dropped entirely.
                        writeField(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        throw new app.encoding.EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                writer.endObject();
                return this;
            } else {
                // An ObjectEncoder only adds fields, so this method opens and closes the
                // surrounding JSON object itself.
                Encoder encoder = (ObjectEncoder) objectWriters.get(value.getClass());
                if (encoder != null) {
                    writer.beginObject();
                    encoder.a(value, this);
                    writer.endObject();
                    return this;
                }
                // A ValueEncoder writes one bare value, so no object is opened around it.
                Encoder valueEncoder = (ValueEncoder) fallbackWriters.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.a(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // Enums without an encoder are written as their constant name, e.g. a constant
                    // RED becomes the string "RED".
                    String name = ((Enum) value).name();
                    checkNotClosed();
                    writer.value(name);
                    return this;
                } else {
                    writer.beginObject();
                    parent.a(value, this);
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With skipNulls a null value writes nothing, not even its name. Otherwise the name is written
     * first and null becomes JSON null, e.g. name "x" with null gives "x":null only when skipNulls
     * is false.
     */
    public final JsonValueWriter writeField(Object value, String name) throws IOException {
        if (skipNulls) {
            if (value == null) {
                return this;
            }
            checkNotClosed();
            writer.name(name);
            writeValue(value);
            return this;
        }
        checkNotClosed();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * Throws IllegalStateException whenever active is false.
     */
    public final void checkNotClosed() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Lets writeValue pass checked exceptions through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

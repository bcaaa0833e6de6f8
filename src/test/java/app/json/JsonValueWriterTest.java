/*
 * Robolectric tests of how JsonValueWriter represents values. writer() builds one over a
 * BufferedWriter wrapping the shared StringWriter, using an object encoder for Point, value
 * encoders for Flag and Color added to EncoderConfig's defaults, and a FallbackEncoder. written()
 * flushes before reading, because output is buffered until then. The tests cover type mapping,
 * null-field skipping, map key and unregistered-type errors, and a deactivated context.
 */
package app.json;

import app.encoding.EncodingException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** JsonValueWriter's representation rules. */
@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    /**
     * Color has a registered encoder that writes "colour", which lets the test show a registered
     * value encoder is used instead of the enum's name.
     */
    enum Color { RED }

    static class Point {
        final long x;
        final String label;

        Point(long x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    /**
     * Only Point.class has an object encoder, so encoding this subclass is expected to fail.
     */
    static class SubPoint extends Point {
        SubPoint() {
            super(1, "s");
        }
    }

    static final class Flag {
    }

    private final StringWriter out = new StringWriter();

    private JsonValueWriter writer(boolean skipNulls) {
        HashMap objects = new HashMap();
        FieldDescriptor x = new FieldDescriptor("x"), label = new FieldDescriptor("label");
        // Point fields are written in the order added: x, then label.
        objects.put(Point.class, (ObjectEncoder<Point>) (p, ctx) -> ctx.add(x, p.x).add(label, p.label));
        // The same skipNulls flag goes to both the config and the writer.
        HashMap values = new EncoderConfig(skipNulls).valueEncoders;
        values.put(Flag.class, (ValueEncoder<Flag>) (f, ctx) -> ctx.add(true));
        values.put(Color.class, (ValueEncoder<Color>) (c, ctx) -> ctx.add("colour"));
        return new JsonValueWriter(new BufferedWriter(out), objects, values, new FallbackEncoder(), skipNulls);
    }

    private String written(JsonValueWriter writer) throws Exception {
        writer.writer.flush();
        return out.toString();
    }

    @Test
    public void writesBytesArraysCollectionsMapsAndEncoders() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        // The bytes are written as a Base64 string: 0xfb, 0xff, 0x00 encode as "+/8A". The 60
        // bytes become 80 characters, past a 76-column line, so the "\\n" check shows no line
        // wrapping is added.
        byte[] bytes = new byte[60];
        bytes[0] = (byte) 0xfb;
        bytes[1] = (byte) 0xff;
        map.put("bytes", bytes);
        map.put("ints", new int[]{1, 2});
        // A null element of a boxed array is written as null. Thread.State has no registered
        // encoder and is expected as its name, "NEW".
        map.put("nums", new Integer[]{3, null});
        map.put("list", Arrays.asList("a", true));
        map.put("point", new Point(4, "p"));
        map.put("flag", new Flag());
        map.put("enum", Color.RED);
        map.put("state", Thread.State.NEW);
        JsonValueWriter writer = writer(false);
        writer.writeValue(map);
        String json = written(writer);
        assertTrue(json, json.startsWith("{\"bytes\":\"+/8AAAAA"));
        assertTrue(json, !json.contains("\\n"));
        assertTrue(json, json.endsWith("\",\"ints\":[1,2],\"nums\":[3,null],\"list\":[\"a\",true],\"point\":{\"x\":4,\"label\":\"p\"},"
                + "\"flag\":true,\"enum\":\"colour\",\"state\":\"NEW\"}"));
    }

    @Test
    public void nullFieldsAreSkippedOnlyWhenAsked() throws Exception {
        JsonValueWriter skipping = writer(true);
        skipping.writeValue(new Point(1, null));
        assertEquals("{\"x\":1}", written(skipping));

        // The buffer is cleared so the second writer's output is read alone.
        out.getBuffer().setLength(0);
        JsonValueWriter keeping = writer(false);
        keeping.writeValue(new Point(1, null));
        assertEquals("{\"x\":1,\"label\":null}", written(keeping));
    }

    @Test
    public void rejectsNonStringKeysAndUnregisteredSubclasses() {
        Map<Object, Object> map = new HashMap<>();
        // An Integer key is rejected, with a message naming the key 7 and its class.
        map.put(7, "seven");
        try {
            writer(false).writeValue(map);
            fail();
        } catch (EncodingException e) {
            assertEquals("Only String keys are currently supported in maps, got 7 of type class java.lang.Integer instead.", e.getMessage());
        }
        try {
            writer(false).writeValue(new SubPoint());
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Couldn't find encoder for type"));
        }
    }

    @Test
    public void closedContextRefusesWrites() throws Exception {
        JsonValueWriter writer = writer(false);
        // The active field is cleared through reflection to stand for a context superseded by a
        // child. Any add on it must then throw IllegalStateException.
        Field active = JsonValueWriter.class.getField("active");
        active.setAccessible(true);
        active.setBoolean(writer, false);
        try {
            writer.add("x");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Parent context used since this context was created. Cannot use this context anymore.", e.getMessage());
        }
    }
}

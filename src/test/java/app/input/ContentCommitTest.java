package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.MultiTaskRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentCommitTest {
    private final List<ContentInfo> received = new ArrayList<>();
    private final List<Object[]> passedOn = new ArrayList<>();

    /**
     * Returning null tells the view the payload was consumed. Returning the payload leaves it all
     * unconsumed.
     */
    private AppCompatEditText field(boolean consume) {
        AppCompatEditText view = new AppCompatEditText(RuntimeEnvironment.getApplication());
        view.setOnReceiveContentListener(new String[]{"image/*"}, (View v, ContentInfo payload) -> {
            received.add(payload);
            return consume ? null : payload;
        });
        return view;
    }

    /**
     * The recorder logs the info, flags and options and returns false, so a false result shows the
     * call ended in the wrapped connection.
     */
    private InputConnection recorder(View view) {
        return new BaseInputConnection(view, true) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                passedOn.add(new Object[]{info, flags, opts});
                return false;
            }
        };
    }

    /**
     * The image is a PNG InputContentInfo with a content URI and a link URI.
     */
    private static InputContentInfo image() {
        return new InputContentInfo(Uri.parse("content://keyboard.example/sticker.png"),
                new ClipDescription("sticker", new String[]{"image/png"}), Uri.parse("https://keyboard.example/s"));
    }

    @Test
    public void imeImageReachesTheEditText() {
        AppCompatEditText view = field(true);
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = view.onCreateInputConnection(editorInfo);
        assertTrue(connection instanceof ContentCommitConnection);
        assertEquals("image/*", editorInfo.contentMimeTypes[0]);

        Bundle opts = new Bundle();
        opts.putString("k", "v");
        InputContentInfo info = image();
        // With the read-permission flag, the commit returns true once the listener consumes the
        // payload. The payload carries the input-method source, the content URI, the PNG mime
        // type, the link URI, the caller's extras, and the InputContentInfo under the androidx
        // key.
        assertTrue(connection.commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, opts));
        ContentInfo payload = received.get(0);
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(info.getContentUri(), payload.getClip().getItemAt(0).getUri());
        assertEquals("image/png", payload.getClip().getDescription().getMimeType(0));
        assertEquals(info.getLinkUri(), payload.getLinkUri());
        assertEquals("v", payload.getExtras().getString("k"));
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // the caller's bundle is copied, not changed
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void unconsumedContentGoesToTheWrappedConnection() {
        AppCompatEditText view = field(false);
        // This is wrapped directly around the recorder, with kind 0 targeting the view as the
        // receiver.
        ContentCommitConnection connection = new ContentCommitConnection(recorder(view), new MultiTaskRunner(view, 0));
        InputContentInfo info = image();
        // With null options, the payload's extras are null. The unconsumed payload leads to the
        // wrapped connection receiving the same info, flags 0 and null options, and its false is
        // returned.
        assertFalse(connection.commitContent(info, 0, null));
        assertEquals(1, received.size());
        assertNull(received.get(0).getExtras());
        assertSame(info, passedOn.get(0)[0]);
        assertEquals(0, passedOn.get(0)[1]);
        assertNull(passedOn.get(0)[2]);
    }

    @Test
    public void failedGrantPassesStraightThrough() throws Exception {
        AppCompatEditText view = field(true);
        ContentCommitConnection connection = new ContentCommitConnection(recorder(view), new MultiTaskRunner(view, 0));
        InputContentInfo info = image();
        Field token = InputContentInfo.class.getDeclaredField("mUriToken");
        token.setAccessible(true);
        // The private URI token is replaced with a proxy that throws SecurityException on any
        // call, so requesting the read permission fails.
        token.set(info, Proxy.newProxyInstance(token.getType().getClassLoader(), new Class<?>[]{token.getType()}, (p, m, a) -> {
            throw new SecurityException("no grant");
        }));
        Bundle opts = new Bundle();
        // After the failed grant the listener is never called, and the wrapped connection gets the
        // caller's own bundle and flags unchanged.
        assertFalse(connection.commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, opts));
        assertTrue(received.isEmpty());
        assertNotNull(passedOn.get(0));
        assertSame(opts, passedOn.get(0)[2]);
        assertEquals(InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, passedOn.get(0)[1]);
    }
}

// Stands in for androidx.appcompat.widget.AppCompatEditText: commits IME content as a receive-content payload.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.core.MultiTaskRunner;
import app.input.ContentCommitConnection;

/**
 * Adds no background tint or text helpers, unlike AppCompat's edit text.
 */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        String[] mimeTypes = getReceiveContentMimeTypes();
        if (connection == null || mimeTypes == null) {
            return connection;
        }
        outAttrs.contentMimeTypes = mimeTypes;
        return new ContentCommitConnection(connection, new MultiTaskRunner(this, 0));
    }
}

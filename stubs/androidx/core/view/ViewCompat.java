// Stands in for androidx.core.view.ViewCompat.performReceiveContent.
package androidx.core.view;

import android.content.ClipData;
import android.os.Build;
import android.view.ContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ViewCompat {
    private ViewCompat() {
    }

    /** Hands the payload to the view; returns what the view did not consume, or null. */
    public static ContentInfoCompat performReceiveContent(AppCompatEditText view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo platform = payload.toContentInfo();
            ContentInfo rest = view.performReceiveContent(platform);
            if (rest == null) {
                return null;
            }
            return rest == platform ? payload : new ContentInfoCompat(rest);
        }
        // Before API 31 the edit text inserts the clip's items as text.
        ClipData clip = payload.clip;
        for (int n = 0; n < clip.getItemCount(); n++) {
            CharSequence text = clip.getItemAt(n).coerceToText(view.getContext());
            if (view.getText() != null && text != null) {
                view.getText().insert(Math.max(view.getSelectionEnd(), 0), text);
            }
        }
        return null;
    }
}

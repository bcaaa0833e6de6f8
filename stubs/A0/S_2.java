// Stands in for androidx.core.view.ViewCompat.performReceiveContent.
package A0;

import android.content.ClipData;
import android.os.Build;
import android.view.ContentInfo;

public final class S_2 {
    private S_2() {
    }

    /** Hands the payload to the view; returns what the view did not consume, or null. */
    public static g_2 h(l.u_2 view, g_2 payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo platform = payload.g();
            ContentInfo rest = view.performReceiveContent(platform);
            if (rest == null) {
                return null;
            }
            return rest == platform ? payload : new g_2(rest);
        }
        // Before API 31 the edit text inserts the clip's items as text.
        ClipData clip = payload.a;
        for (int n = 0; n < clip.getItemCount(); n++) {
            CharSequence text = clip.getItemAt(n).coerceToText(view.getContext());
            if (view.getText() != null && text != null) {
                view.getText().insert(Math.max(view.getSelectionEnd(), 0), text);
            }
        }
        return null;
    }
}

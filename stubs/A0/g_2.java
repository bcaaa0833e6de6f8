// Stands in for androidx.core.view.ContentInfoCompat: clip, source, flags, link URI and extras.
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class g_2 {
    public final ClipData a;
    public final int b;
    public final int c;
    public final Uri d;
    public final Bundle f;
    private ContentInfo platform;

    public g_2(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.a = clip;
        this.b = source;
        this.c = flags;
        this.d = linkUri;
        this.f = extras;
    }

    public g_2(ContentInfo info) {
        this(info.getClip(), info.getSource(), info.getFlags(), info.getLinkUri(), info.getExtras());
        this.platform = info;
    }

    /** The platform payload (API 31+). */
    public ContentInfo g() {
        if (platform == null) {
            platform = new ContentInfo.Builder(a, b).setFlags(c).setLinkUri(d).setExtras(f).build();
        }
        return platform;
    }
}

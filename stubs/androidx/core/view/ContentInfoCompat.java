// Stands in for androidx.core.view.ContentInfoCompat: clip, source, flags, link URI and extras.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;
    private ContentInfo platform;

    public ContentInfoCompat(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public ContentInfoCompat(ContentInfo info) {
        this(info.getClip(), info.getSource(), info.getFlags(), info.getLinkUri(), info.getExtras());
        this.platform = info;
    }

    /** The platform payload (API 31+). */
    public ContentInfo toContentInfo() {
        if (platform == null) {
            platform = new ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
        }
        return platform;
    }

    // Stands in for androidx.core.view.ContentInfoCompat.BuilderCompat: builds a content payload.
    public interface BuilderCompat {
        void t(Uri linkUri);

        void i(Bundle extras);

        ContentInfoCompat e();
    }

    // Stands in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl (before API 31).
    public static final class BuilderCompatImpl implements BuilderCompat {
        public ClipData p;
        public int q;
        public int r;
        public Uri s;
        public Bundle u;

        @Override
        public void t(Uri linkUri) {
            this.s = linkUri;
        }

        @Override
        public void i(Bundle extras) {
            this.u = extras;
        }

        @Override
        public ContentInfoCompat e() {
            return new ContentInfoCompat(p, q, r, s, u);
        }
    }
}

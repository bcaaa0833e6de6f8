// Stands in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl (before API 31).
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class e implements d_2 {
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
    public g_2 e() {
        return new g_2(p, q, r, s, u);
    }
}

// Stands in for merged library pieces: ContentInfoCompat's API 31 builder (p: the clip, kind: the source) and InputContentInfoCompat (kind 7, p: its impl), kind 24 the ads SDK's ad request builder, kind 11 the billing connection listener (p: the purchase manager).
package A1;

import android.util.Log;

import androidx.core.view.ContentInfoCompat;

public final class g_2 implements ContentInfoCompat.BuilderCompat {
    public final int kind;
    public Object p;

    public g_2(int kind) {
        this.kind = kind;
    }

    public g_2(Object p, int kind) {
        this.p = p;
        this.kind = kind;
    }

    private android.view.ContentInfo.Builder contentBuilder;

    // ContentInfoCompat's API 31 builder role: p is the ClipData, kind the source.
    private android.view.ContentInfo.Builder contentBuilder() {
        if (contentBuilder == null) {
            contentBuilder = new android.view.ContentInfo.Builder((android.content.ClipData) p, kind);
        }
        return contentBuilder;
    }

    @Override
    public void t(android.net.Uri linkUri) {
        contentBuilder().setLinkUri(linkUri);
    }

    @Override
    public void i(android.os.Bundle extras) {
        contentBuilder().setExtras(extras);
    }

    @Override
    public ContentInfoCompat e() {
        return new ContentInfoCompat(contentBuilder().build());
    }

    // Billing setup finished with this result.
    public void a(app.billing.BillingResult result) {
        Log.d("Billing", "Billing setup finished: " + result.responseCode);
    }
}

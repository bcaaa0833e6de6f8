// Stands in for androidx.core.view.ContentInfoCompat.BuilderCompat: builds a content payload.
package A0;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    void t(Uri linkUri);

    void i(Bundle extras);

    g_2 e();
}

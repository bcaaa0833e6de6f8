// Stands in for androidx.activity.result.ActivityResult (result code and data Intent).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int o;
    public final Intent p;

    public ActivityResult(int resultCode, Intent data) {
        this.o = resultCode;
        this.p = data;
    }
}

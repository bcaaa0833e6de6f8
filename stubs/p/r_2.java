// Stands in for androidx.biometric's BiometricManager.DefaultInjector (holds the context).
package p;

import android.content.Context;

public final class r_2 {
    public final Context o;

    public r_2(Context context) {
        this.o = context;
    }
}

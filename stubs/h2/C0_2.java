// Stands in for the ads SDK's initialisation task posted to an executor.
package h2;

import android.content.Context;

public final class C0_2 implements Runnable {
    public final D0_2 manager;
    public final Context context;
    public final int kind;

    public C0_2(D0_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}

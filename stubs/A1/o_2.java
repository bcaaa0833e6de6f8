// Stands in for the consent SDK's consent-info update task (kind 1): settles the status, then reports success on the main thread.
package A1;

import android.app.Activity;

public final class o_2 implements Runnable {
    public final O2.c_2 client;
    public final Activity activity;
    public final s3.e request;
    public final C.S_2 success;
    public final A.O_2 failure;
    public final int kind;
    public final boolean flag;

    public o_2(O2.c_2 client, Activity activity, s3.e request, C.S_2 success, A.O_2 failure, int kind, boolean flag) {
        this.client = client;
        this.activity = activity;
        this.request = request;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        client.p.b(client.s.a(request));
        client.r.post(success::a);
    }
}

// Stands in for the consent SDK's consent-info update task (kind 1): settles the status, then reports success on the main thread.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInfoUpdateTask implements Runnable {
    public final ConsentClient client;
    public final Activity activity;
    public final ConsentRequestParameters request;
    public final C.S_2 success;
    public final ConsentFailureListener failure;
    public final int kind;
    public final boolean flag;

    public ConsentInfoUpdateTask(ConsentClient client, Activity activity, ConsentRequestParameters request, C.S_2 success, ConsentFailureListener failure, int kind, boolean flag) {
        this.client = client;
        this.activity = activity;
        this.request = request;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Unlike the consent SDK's update, which can report an error, this never calls the failure
     * listener.
     */
    @Override
    public void run() {
        client.store.setConsentStatus(client.source.fetchConsentStatus(request));
        client.mainHandler.post(success::a);
    }
}

// Stands in for Play Billing's user-choice billing client; it behaves as the plain client.
package M1;

import android.content.Context;

import app.core.ActionDispatcher;

public final class s_2 extends a_2 {
    public s_2(z2.i pendingPurchases, Context context, ActionDispatcher listener) {
        super(pendingPurchases, context, listener);
    }

    public s_2(z2.i pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}

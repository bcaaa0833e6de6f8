// Stands in for the metering session's error listener (kind 4): rebuilds the session config and reports the reset.
package A;

import app.ads.AdsPurchaseManager;
import app.ads.k_2;

public final class E_2 {
    public final AdsPurchaseManager session;
    public final int kind;

    public E_2(AdsPurchaseManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public void a(C.F0_2 config, int error) {
        session.secondaryState = session.createSessionConfig();
        if (session.quaternaryState != null) {
            ((k_2) session.quaternaryState).a();
        }
    }
}

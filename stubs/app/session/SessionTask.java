// Stands in for Camera2 control work: kind 14 updates the session config, kind 20 cancels focus and metering.
package app.session;

import app.ads.FocusMeteringController;
import app.ads.SessionConfigurer;
import app.futures.Completer;

public final class SessionTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Completer completer;

    public SessionTask(int kind, Object target, Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((SessionConfigurer) target).updateSessionConfig();
        } else {
            ((FocusMeteringController) target).cancelFocusAndMetering();
        }
        completer.set(null);
    }
}

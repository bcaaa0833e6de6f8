// Stands in for the metering session's error listener (kind 4): rebuilds the session config and reports the reset.
package camera;

import androidx.camera.core.impl.SessionConfig;

import app.ads.AdsPurchaseManager;

public final class MeteringErrorListener {
    public final AdsPurchaseManager session;
    public final int kind;

    public MeteringErrorListener(AdsPurchaseManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public void onError(SessionConfig config, int error) {
        session.secondaryState = session.createSessionConfig();
        if (session.quaternaryState != null) {
            ((SurfaceResetCallback) session.quaternaryState).onSurfaceReset();
        }
    }
}

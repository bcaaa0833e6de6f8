// Stands in for Camera2's FocusMeteringControl.
package app.ads;

import java.util.concurrent.Executor;

public final class FocusMeteringController {
    public final Executor executor;
    public boolean metering = true;

    public FocusMeteringController(Executor executor) {
        this.executor = executor;
    }

    public void cancelFocusAndMetering() {
        metering = false;
    }
}

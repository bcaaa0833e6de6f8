// Stands in for CameraX's ImmediateSurface.
package A;

import android.view.Surface;

public final class g0_2 extends C.Q_2 {
    public final Surface surface;

    public g0_2(Surface surface) {
        this.surface = surface;
    }
}

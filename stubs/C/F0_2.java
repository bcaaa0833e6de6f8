// Stands in for CameraX's SessionConfig.
package C;

import java.util.List;

public final class F0_2 {
    public final List<Q_2> surfaces;
    public final int templateType;
    public final C0_2 errorListener;

    public F0_2(List<Q_2> surfaces, int templateType, C0_2 errorListener) {
        this.surfaces = surfaces;
        this.templateType = templateType;
        this.errorListener = errorListener;
    }
}

// Stands in for CameraX's CameraCharacteristicsCompat and its stream configuration map (b()).
package u;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public final Map<Integer, Size[]> outputSizes = new HashMap<>();

    public i b() {
        return this;
    }

    public Size[] s(int format) {
        return outputSizes.get(format);
    }
}

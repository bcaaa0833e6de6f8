// Stands in for CameraX's CameraCharacteristicsCompat and its stream configuration map.
package androidx.camera.camera2.internal.compat;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

public final class CameraCharacteristicsCompat {
    public final Map<Integer, Size[]> outputSizes = new HashMap<>();

    public CameraCharacteristicsCompat getStreamConfigurationMapCompat() {
        return this;
    }

    public Size[] getOutputSizes(int format) {
        return outputSizes.get(format);
    }
}

// Stands in for CameraX's CompareSizesByArea (kind 5).
package androidx.camera.core.impl.utils;

import android.util.Size;

import java.util.Comparator;

public final class CompareSizesByArea implements Comparator<Size> {
    public final int kind;

    public CompareSizesByArea(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Size a, Size b) {
        // kind is ignored, so sizes always order by ascending area, while CameraX's comparator can
        // be built to reverse that order.
        return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
    }
}

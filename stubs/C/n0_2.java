// Stands in for CameraX's CompareSizesByArea (kind 5).
package C;

import android.util.Size;

import java.util.Comparator;

public final class n0_2 implements Comparator<Size> {
    public final int kind;

    public n0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Size a, Size b) {
        return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
    }
}

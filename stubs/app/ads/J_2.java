// Stands in for CameraX's DisplayInfoManager: e() is the preview size.
package app.ads;

import android.util.Size;

public final class J_2 {
    private final Size previewSize;

    public J_2(Size previewSize) {
        this.previewSize = previewSize;
    }

    public Size e() {
        return previewSize;
    }
}

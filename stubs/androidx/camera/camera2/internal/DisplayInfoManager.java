// Stands in for CameraX's DisplayInfoManager (the preview size).
package androidx.camera.camera2.internal;

import android.util.Size;

public final class DisplayInfoManager {
    private final Size previewSize;

    public DisplayInfoManager(Size previewSize) {
        this.previewSize = previewSize;
    }

    public Size getPreviewSize() {
        return previewSize;
    }
}

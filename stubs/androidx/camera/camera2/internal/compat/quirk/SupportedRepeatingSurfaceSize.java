// Stands in for CameraX's SupportedRepeatingSurfaceSize: the quirk (a) is present on Huawei mha-l29 only.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import android.util.Size;

import androidx.camera.core.impl.utils.CompareSizesByArea;

import java.util.Comparator;

public final class SupportedRepeatingSurfaceSize {
    public static final Size MINI_PREVIEW_SIZE_HUAWEI_MATE_9 = new Size(320, 240);
    public static final Comparator<Size> SIZE_COMPARATOR = new CompareSizesByArea(5);
    public final Object matchedModel;

    public SupportedRepeatingSurfaceSize() {
        boolean mate9 = "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL);
        matchedModel = mate9 ? Build.MODEL : null;
    }
}

// Stands in for CameraX's SupportedRepeatingSurfaceSize: the quirk (a) is present on Huawei mha-l29 only.
package x;

import android.os.Build;
import android.util.Size;

import java.util.Comparator;

public final class d_2 {
    public static final Size b = new Size(320, 240);
    public static final Comparator<Size> c = new C.n0_2(5);
    public final Object a;

    public d_2() {
        boolean mate9 = "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL);
        a = mate9 ? Build.MODEL : null;
    }
}

// Stands in for CameraX's SessionConfig.Builder (b is its CaptureConfig builder, o the template type).
package C;

import A.A_2;
import app.ads.O_2;
import camera.TagBundle;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class B0_2 {
    public final Capture b = new Capture();
    public C0_2 f;
    public final TagBundle tagBundle = new TagBundle();
    public final List<Q_2> surfaces = new ArrayList<>();
    public final List<Object> captureCallbacks = new ArrayList<>();
    public Size resolution;

    public static B0_2 d(O_2 config, Size resolution) {
        B0_2 builder = new B0_2();
        builder.resolution = resolution;
        return builder;
    }

    public void b(Q_2 surface, A_2 dynamicRange, int mirrorMode) {
        surfaces.add(surface);
    }

    public F0_2 c() {
        return new F0_2(new ArrayList<>(surfaces), b.o, f);
    }

    public void addCaptureCallback(Object callback) {
        captureCallbacks.add(callback);
    }

    public void removeCaptureCallback(Object callback) {
        captureCallbacks.remove(callback);
    }

    public static final class Capture {
        public int o;
    }
}

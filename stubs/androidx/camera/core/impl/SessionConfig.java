// Stands in for CameraX's SessionConfig.
package androidx.camera.core.impl;

import android.util.Size;

import androidx.camera.core.DynamicRange;

import camera.MeteringErrorListener;
import camera.MeteringUseCaseConfig;
import camera.TagBundle;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    public final List<DeferrableSurface> surfaces;
    public final int templateType;
    public final CloseableErrorListener errorListener;

    public SessionConfig(List<DeferrableSurface> surfaces, int templateType, CloseableErrorListener errorListener) {
        this.surfaces = surfaces;
        this.templateType = templateType;
        this.errorListener = errorListener;
    }

    // Stands in for CameraX's SessionConfig.Builder and its CaptureConfig builder.
    public static final class Builder {
        public final Capture captureConfigBuilder = new Capture();
        public CloseableErrorListener errorListener;
        public final TagBundle tagBundle = new TagBundle();
        public final List<DeferrableSurface> surfaces = new ArrayList<>();
        public final List<Object> captureCallbacks = new ArrayList<>();
        public Size resolution;

        /**
         * config is ignored and only the resolution is kept, unlike CameraX, which unpacks the use
         * case config's session options into the new builder.
         */
        public static Builder createFrom(MeteringUseCaseConfig config, Size resolution) {
            Builder builder = new Builder();
            builder.resolution = resolution;
            return builder;
        }

        /**
         * dynamicRange and mirrorMode are dropped here, whereas CameraX records both with the
         * surface.
         */
        public void addSurface(DeferrableSurface surface, DynamicRange dynamicRange, int mirrorMode) {
            surfaces.add(surface);
        }

        public SessionConfig build() {
            return new SessionConfig(new ArrayList<>(surfaces), captureConfigBuilder.templateType, errorListener);
        }

        public void addCaptureCallback(Object callback) {
            captureCallbacks.add(callback);
        }

        public void removeCaptureCallback(Object callback) {
            captureCallbacks.remove(callback);
        }

        public static final class Capture {
            public int templateType;
        }
    }

    // Stands in for CameraX's SessionConfig.CloseableErrorListener: once closed, later errors are dropped.
    public static final class CloseableErrorListener {
        private final MeteringErrorListener listener;
        public boolean closed;

        public CloseableErrorListener(MeteringErrorListener listener) {
            this.listener = listener;
        }

        public void close() {
            closed = true;
        }

        public void onError(SessionConfig config, int error) {
            if (!closed) {
                listener.onError(config, error);
            }
        }
    }
}

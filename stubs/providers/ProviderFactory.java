// Stands in for ProcessCameraProvider's init step (kind 2): waits for the CameraX initialization it follows.
package providers;

import app.core.CameraXInitializer;
import app.mapping.ValueMapper;

public final class ProviderFactory implements ValueMapper {
    public final Object target;
    public final int kind;

    public ProviderFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object map(Object input) {
        CameraXInitializer initializer = (CameraXInitializer) target;
        if (initializer.initFuture == null) {
            throw new IllegalStateException("CameraX is not initialized");
        }
        try {
            initializer.initFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException("CameraX initialization failed", e);
        }
        // Yields null in this stub once CameraX init finishes, where ProcessCameraProvider's step
        // yields the camera provider.
        return null;
    }
}

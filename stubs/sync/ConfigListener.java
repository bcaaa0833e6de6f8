// Stands in for CameraX's surface-processor config listener.
package sync;

import app.core.ConfigInfo;

public interface ConfigListener {
    void onConfigChanged(ConfigInfo configInfo);
}

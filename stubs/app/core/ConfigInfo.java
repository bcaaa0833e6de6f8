// Stands in for CameraX's input-config info (whether the YUV path is on).
package app.core;

public final class ConfigInfo {
    public boolean enabled;

    public ConfigInfo(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

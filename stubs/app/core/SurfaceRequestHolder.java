// Stands in for CameraX's SurfaceRequest as the renderer sees it: its provider's config.
package app.core;

public final class SurfaceRequestHolder {
    public final ConfigInfo provider;

    public SurfaceRequestHolder(ConfigInfo provider) {
        this.provider = provider;
    }
}

// Stands in for CameraX's renderer init settings (dynamic range and shader overrides).
package app.core;

public final class RenderConfig {
}

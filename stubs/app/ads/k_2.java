// Stands in for the metering session's SurfaceResetCallback.
package app.ads;

public interface k_2 {
    void a();
}

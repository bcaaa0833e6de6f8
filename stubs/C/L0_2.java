// Stands in for CameraX's Timebase.
package C;

public enum L0_2 {
    UPTIME,
    REALTIME
}

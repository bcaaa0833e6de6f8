// Stands in for the lock of CameraX's ProcessCameraProvider.
package cameraprovider;

public final class CameraProviderLock {
    public final Object lock = new Object();
}

// Stands in for the failure handlers CameraX passes with render-thread work; kind 4 is the no-op one.
package callbacks;

public final class FailureCallback implements Runnable {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

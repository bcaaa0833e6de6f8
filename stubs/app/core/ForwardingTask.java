// Stands in for the background work a state change starts (kind 1 runs the listener's target).
package app.core;

public final class ForwardingTask implements Runnable {
    private final ForwardingListener listener;
    public final int kind;

    public ForwardingTask(ForwardingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) listener.target).run();
    }
}

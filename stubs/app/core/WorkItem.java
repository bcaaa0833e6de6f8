// Stands in for library work that completes a completer: kind 6 runs a fetch, kind 27 releases an audio source.
package app.core;

import app.audio.AudioSource;
import app.futures.Completer;

public final class WorkItem implements Runnable {
    private final int kind;
    private final Object target;
    private final Completer completer;

    public WorkItem(int kind, Object target, Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            if (kind == 6) {
                completer.set(((ConfirmDialog) target).fetch.call());
            } else {
                ((AudioSource) target).release();
                completer.set(null);
            }
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}

// Stands in for CameraX's SessionConfig.CloseableErrorListener: b() closes it, later errors are dropped.
package C;

import A.E_2;

public final class C0_2 {
    private final E_2 listener;
    public boolean closed;

    public C0_2(E_2 listener) {
        this.listener = listener;
    }

    public void b() {
        closed = true;
    }

    public void onError(F0_2 config, int error) {
        if (!closed) {
            listener.a(config, error);
        }
    }
}

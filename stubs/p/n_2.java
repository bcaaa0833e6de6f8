// Stands in for androidx.biometric's delayed show-prompt runnable.
package p;

public final class n_2 implements Runnable {
    public final o_2 fragment;

    public n_2(o_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.W();
    }
}

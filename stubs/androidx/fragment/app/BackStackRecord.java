// Stands in for androidx.fragment's BackStackRecord (a fragment transaction).
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    public final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment under tag (op 1 is add). */
    public void doAddOp(int containerId, Object fragment, String tag, int op) {
        ops.add(new Object[] {fragment, tag});
    }

    /** Commits; allowStateLoss lets it commit after the state was saved. */
    public int commitInternal(boolean allowStateLoss) {
        if (manager.stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.enqueue(this);
        return -1;
    }
}

// Stands in for androidx.fragment's FragmentManager: fragments by tag, added through committed transactions.
package androidx.fragment.app;

import androidx.biometric.BiometricFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentManager {
    public final FragmentHostCallback host;
    /** Set once the host saved its state; transactions can no longer commit. */
    public boolean stateSaved;
    private final HashMap<String, Object> fragments = new HashMap<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /** isStateSaved */
    public boolean isStateSaved() {
        return stateSaved;
    }

    /** findFragmentByTag */
    public Object findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    void enqueue(BackStackRecord transaction) {
        pending.add(transaction);
    }

    /** execPendingActions */
    public void execPendingActions(boolean allowStateLoss) {
        // No main-thread check here; androidx throws IllegalStateException when pending actions
        // run off the fragment host's main thread.
        if (stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        executePendingTransactions();
    }

    /** executePendingTransactions */
    public void executePendingTransactions() {
        while (!pending.isEmpty()) {
            BackStackRecord transaction = pending.remove(0);
            for (Object[] op : transaction.ops) {
                Object fragment = op[0];
                fragments.put((String) op[1], fragment);
                if (fragment instanceof BiometricFragment) {
                    ((BiometricFragment) fragment).attach(host.activity);
                }
            }
        }
    }
}

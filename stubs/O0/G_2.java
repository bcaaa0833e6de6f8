// Stands in for androidx.fragment's FragmentManager: fragments by tag, added through committed transactions.
package O0;

import java.util.ArrayList;
import java.util.HashMap;

public final class G_2 {
    public final t_2 host;
    /** Set once the host saved its state; transactions can no longer commit. */
    public boolean stateSaved;
    private final HashMap<String, Object> fragments = new HashMap<>();
    private final ArrayList<a_2> pending = new ArrayList<>();

    public G_2(t_2 host) {
        this.host = host;
    }

    /** isStateSaved */
    public boolean L() {
        return stateSaved;
    }

    /** findFragmentByTag */
    public Object A(String tag) {
        return fragments.get(tag);
    }

    void enqueue(a_2 transaction) {
        pending.add(transaction);
    }

    /** execPendingActions */
    public void x(boolean allowStateLoss) {
        if (stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        B();
    }

    /** executePendingTransactions */
    public void B() {
        while (!pending.isEmpty()) {
            a_2 transaction = pending.remove(0);
            for (Object[] op : transaction.ops) {
                Object fragment = op[0];
                fragments.put((String) op[1], fragment);
                if (fragment instanceof p.o_2) {
                    ((p.o_2) fragment).attach(host.activity);
                }
            }
        }
    }
}

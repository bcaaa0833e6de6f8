// Stands in for RecyclerView.AdapterDataObservable.
package c1;

import java.util.ArrayList;

public final class AdapterObservable {
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public void register(Runnable observer) {
        observers.add(observer);
    }

    public void unregister(Runnable observer) {
        observers.remove(observer);
    }

    /** Data set changed. */
    public void b() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    /** Item inserted at position; the list rebinds. */
    public void c(int position) {
        b();
    }
}

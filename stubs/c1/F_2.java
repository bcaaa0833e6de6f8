// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter.
package c1;

import android.view.ViewGroup;

public abstract class F_2 {
    /** The observers told about changes (notifyItemInserted is c, notifyDataSetChanged is b). */
    public final AdapterObservable a = new AdapterObservable();

    /** Item count. */
    public abstract int a();

    /** Binds the row at position into holder. */
    public abstract void c(c0_2 holder, int position);

    /** Creates a row holder for the list. */
    public abstract c0_2 d(ViewGroup parent);
}

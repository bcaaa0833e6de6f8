// Stands in for androidx.recyclerview.widget.RecyclerView: a vertical list that creates and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final Runnable observer = this::rebind;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.unregister(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.a.register(observer);
        rebind();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The holder of the row at position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void rebind() {
        int count = adapter == null ? 0 : adapter.a();
        // Rows beyond the count are dropped; holders in place are reused, as a recycled row would be.
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(this);
                holders.add(holder);
                addView(holder.itemView);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
    }

    // Stands in for androidx.recyclerview.widget.RecyclerView.Adapter.
    public static abstract class Adapter {
        /** The observers told about changes (notifyItemInserted is c, notifyDataSetChanged is b). */
        public final AdapterDataObservable a = new AdapterDataObservable();

        /** Item count. */
        public abstract int a();

        /** Binds the row at position into holder. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Creates a row holder for the list. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);
    }

    // Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder.
    public static abstract class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position, or -1 when the holder is not bound. */
        public final int b() {
            return position;
        }
    }

    // Stands in for RecyclerView.AdapterDataObservable.
    public static final class AdapterDataObservable {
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
}

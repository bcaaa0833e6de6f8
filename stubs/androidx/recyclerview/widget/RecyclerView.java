// Stands in for androidx.recyclerview.widget.RecyclerView: a vertical list that creates and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import c1.F_2;
import c1.c0_2;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private F_2 adapter;
    private final ArrayList<c0_2> holders = new ArrayList<>();
    private final Runnable observer = this::rebind;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(F_2 adapter) {
        if (this.adapter != null) this.adapter.a.unregister(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.a.register(observer);
        rebind();
    }

    public F_2 getAdapter() {
        return adapter;
    }

    /** The holder of the row at position, or null. */
    public c0_2 findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void rebind() {
        int count = adapter == null ? 0 : adapter.a();
        // Rows beyond the count are dropped; holders in place are reused, as a recycled row would be.
        while (holders.size() > count) {
            c0_2 holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.a);
        }
        for (int i = 0; i < count; i++) {
            c0_2 holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.d(this);
                holders.add(holder);
                addView(holder.a);
            }
            holder.position = i;
            adapter.c(holder, i);
        }
    }
}

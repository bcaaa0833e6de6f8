// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package c1;

import android.view.View;

public abstract class c0_2 {
    public final View a;
    public int position = -1;

    public c0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    /** The adapter position, or -1 when the holder is not bound. */
    public final int b() {
        return position;
    }
}

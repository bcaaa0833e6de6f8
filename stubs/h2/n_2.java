// Stands in for androidx.appcompat.widget.PopupMenu, over android.widget.PopupMenu.
package h2;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class n_2 {
    public final PopupMenu menu;
    /** The popup helper that shows the menu (k.v_2). */
    public final Object s;
    /** The item click listener (l.F0_2). */
    public l.F0_2 t;

    public n_2(Context context, View anchor) {
        this.menu = new PopupMenu(context, anchor);
        this.s = new k.v_2(menu, anchor);
        menu.setOnMenuItemClickListener(item -> t != null && t.onMenuItemClick(item));
    }

    /** Inflates a menu resource into the popup. */
    public void m(int menuRes) {
        menu.inflate(menuRes);
    }
}

// Stands in for androidx.appcompat.widget.PopupMenu, over android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    public final android.widget.PopupMenu menu;
    /** The popup helper that shows the menu (MenuPopupHelper). */
    public final Object popup;
    /** The item click listener (PopupMenu.OnMenuItemClickListener). */
    public OnMenuItemClickListener t;

    public PopupMenu(Context context, View anchor) {
        this.menu = new android.widget.PopupMenu(context, anchor);
        this.popup = new MenuPopupHelper(menu, anchor);
        menu.setOnMenuItemClickListener(item -> t != null && t.onMenuItemClick(item));
    }

    /** Inflates a menu resource into the popup. */
    public void m(int menuRes) {
        menu.inflate(menuRes);
    }

    // Stands in for androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener.
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}

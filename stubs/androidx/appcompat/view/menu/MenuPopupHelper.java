// Stands in for androidx.appcompat.view.menu.MenuPopupHelper, over android.widget.PopupMenu.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    public final PopupMenu popup;
    /** The anchor view. */
    public View e;
    private boolean showing;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.e = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    /** Whether the popup is showing. */
    public boolean b() {
        return showing;
    }

    /** Shows the popup at the anchor; the offsets and flags of the helper are not used by the framework popup. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }
}

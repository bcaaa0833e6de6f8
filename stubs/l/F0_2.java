// Stands in for androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener.
package l;

import android.view.MenuItem;

public interface F0_2 {
    boolean onMenuItemClick(MenuItem item);
}

package app.ui.list;

import android.view.View;

/**
 * Receives a clicked view, its action code and its adapter position from calculator rows.
 */
public interface OnItemActionListener {
    void onActionClick(View view, int action, int position);
}

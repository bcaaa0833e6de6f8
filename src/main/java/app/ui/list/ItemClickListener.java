package app.ui.list;

import android.view.View;

/**
 * Forwards a click on a calculator row to the callback held in the adapter's context, tagging it
 * with which of the row's two views was clicked.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AppItemHolder holder;

    public ItemClickListener(AppItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppItemHolder itemHolder = this.holder;
                // A position of -1 is ignored; otherwise the view, action code 0 and the position
                // go to the listener.
                int position = itemHolder.b();
                if (position != -1) {
                    ItemAdapter adapter = itemHolder.adapter;
                    // The adapter's context must implement OnItemActionListener, or this cast
                    // throws.
                    OnItemActionListener  listener = (OnItemActionListener ) adapter.context;
                    listener.onActionClick(view, 0, position);
                    return;
                } else {
                    return;
                }
            }
            default: {
                AppItemHolder itemHolder = this.holder;
                // Every kind other than 0 reports action code 1, the code the row's action button
                // is created with.
                int position = itemHolder.b();
                if (position != -1) {
                    ItemAdapter adapter = itemHolder.adapter;
                    OnItemActionListener  listener = (OnItemActionListener ) adapter.context;
                    listener.onActionClick(view, 1, position);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

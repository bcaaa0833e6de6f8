package app.ui.list;

import app.core.MultiTaskRunner;

import android.view.View;

/**
 * Forwards a click on a module row to the MultiTaskRunner held in the adapter's context, passing
 * which view was clicked and the row position but not the view itself.
 */
public final class ModuleClickListener implements View.OnClickListener {
    public final int kind;
    public final ModuleHolder holder;

    public ModuleClickListener(ModuleHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ModuleHolder moduleHolder = this.holder;
                // A position of -1 is dropped; otherwise the code 0 for the card and the position
                // are passed on.
                int position = moduleHolder.b();
                if (position != -1) {
                    ItemAdapter adapter = moduleHolder.adapter;
                    MultiTaskRunner  runner = (MultiTaskRunner ) adapter.context;
                    runner.onItemClick(0, position);
                    return;
                } else {
                    return;
                }
            }
            default: {
                ModuleHolder moduleHolder = this.holder;
                int position = moduleHolder.b();
                if (position != -1) {
                    ItemAdapter adapter = moduleHolder.adapter;
                    MultiTaskRunner  runner = (MultiTaskRunner ) adapter.context;
                    // Every kind other than 0 reports code 1, the code used for the action icon.
                    runner.onItemClick(1, position);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

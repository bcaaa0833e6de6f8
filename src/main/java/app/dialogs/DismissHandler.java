package app.dialogs;

import ui.ChoiceListener;

/** A listener with nothing left to do: the dialog that reports to it has already closed itself. */
public final class DismissHandler implements ChoiceListener {
    public final int kind;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChoice(int choice) {
    }
}

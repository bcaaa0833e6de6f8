/*
 * Click handler for the notes screen, where the mode chosen at construction decides the action. 0
 * closes the screen, 1 depends on whether a "notes" preference is stored, and any other value
 * refreshes billing and opens a bottom sheet.
 */
package app.calculator.handlers;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.dialogs.DialogHolder;
import app.sheets.BottomSheetHolder;

import android.view.View;

import chaskaforyou.apps.calculatoractions.NotesActivity;

public final class NotesClickListener implements View.OnClickListener {

    public final NotesActivity activity;
    public final int mode;

    public NotesClickListener(NotesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        NotesActivity a = activity;
        switch (this.mode) {
            case 0:
                a.finish();
                break;
            case 1:
                // If the "notes" key is missing, a DialogHolder with an icon is shown and
                // ActionDispatcher 11 handles it. If the key is present, a ConfirmDialog is shown
                // instead, and NoteActionListener mode 6 handles the answer.
                if (!a.settings.prefs.contains("notes")) {
                    DialogHolder dialog = new DialogHolder(a, a.getString(2131951770),
                            a.getString(2131951979), 2131230922);
                    dialog.callback = new ActionDispatcher(11, a, dialog);
                    dialog.show();
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(a, a.getString(2131951770),
                            a.getString(2131951956),
                            a.getString(2131951669), a.getString(2131951954), true);
                    dialog.listener = new NoteActionListener(a, 6);
                    dialog.show();
                }
                break;
            default:
                // refreshBilling runs before the sheet is built, and the sheet's choice goes to
                // NoteActionListener mode 7.
                a.refreshBilling();
                BottomSheetHolder dialog = new BottomSheetHolder(a, null);
                dialog.callback = new NoteActionListener(a, 7);
                dialog.show();
                break;
        }
    }
}

/*
 * Click handler for the storage screen buttons, with the constructor's mode choosing the action.
 * Mode 0 depends on a stored "gallery" preference, mode 1 builds a name-entry dialog by hand, mode
 * 2 opens the system document picker, and any other mode steps up the folder tree or closes the
 * screen at its starting folder. The gallery confirm is answered in StorageCallbacks onChoice,
 * which clears that preference.
 */
package app.calculator.handlers;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.dialogs.DialogHolder;
import alerts.AlertDialogHost;
import app.ui.list.SettingsClickListener;
import ui.DialogActionListener;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import chaskaforyou.apps.calculatoractions.StorageActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class StorageButtonListener implements View.OnClickListener {

    public final StorageActivity activity;
    public final int mode;

    public StorageButtonListener(StorageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        StorageActivity a = activity;
        switch (this.mode) {
            case 0:
                // With "gallery" stored, a ConfirmDialog asks first. StorageCallbacks removes the
                // key on choice 1, so the next tap takes the else branch.
                if (a.appPrefs.prefs.contains("gallery")) {
                    ConfirmDialog dialog = new ConfirmDialog(a, a.getString(2131951767), a.getString(2131951956),
                            a.getString(2131951669), a.getString(2131951954), true);
                    dialog.listener = new StorageCallbacks(a, 1);
                    dialog.show();
                } else {
                    DialogHolder dialog = new DialogHolder(a, a.getString(2131951767), a.getString(2131951979), 2131230906);
                    dialog.callback = new ActionDispatcher(12, a, dialog);
                    dialog.show();
                }
                break;
            case 1:
                DialogHolder dialog = new DialogHolder(9);
                AlertDialogHost m = new AlertDialogHost(a, 0);
                dialog.dialog = m;
                // The window is styled before setContentView: the screen behind is dimmed by 0.75,
                // the background is transparent so the layout draws its own, and the dialog spans
                // the full width.
                Window window = m.getWindow();

                window.setDimAmount(0.75F);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(lp);
                m.setContentView(2131558458);
                // Because the dialog is not cancelable, back or an outside tap does not close it;
                // its buttons do.
                m.setCancelable(false);

                dialog.input = (TextInputEditText) m.findViewById(2131362171);
                MaterialButton cancel = m.findViewById(2131361911);
                MaterialButton set = m.findViewById(2131362199);
                // This SettingsClickListener is the one imported from app.ui.list, which takes a
                // DialogHolder, not the activity listener of the same name in this package.
                cancel.setOnClickListener(new SettingsClickListener(dialog, 2));
                set.setOnClickListener(new DialogActionListener(1, a, dialog));
                dialog.callback = new ActionDispatcher(14, a, dialog);
                try {
                    // Any exception from show is dropped, so the tap simply shows nothing.
                    m.show();
                } catch (Exception ignored) {
                }
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setType("*/*");
                a.openFileLauncher.launch(intent);
                break;
            default:
                // File.equals compares paths. At the starting folder, back closes the screen;
                // deeper down it moves to the parent and reloads.
                if (a.initialFolder.equals(a.currentFolder)) {
                    a.finish();
                } else {
                    a.currentFolder = a.currentFolder.getParentFile();
                    a.loadFiles();
                }
                break;
        }
    }
}

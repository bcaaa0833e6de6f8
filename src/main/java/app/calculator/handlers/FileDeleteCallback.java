/*
 * Completes a rename that is done by copying a file under a new name. The copy result arrives
 * through onToggled: on success the original is deleted and the list reloaded, and on failure an
 * error toast is shown and the name dialog reopens so another name can be entered. Both mode
 * values run the same steps.
 */
package app.calculator.handlers;

import android.widget.Toast;

import app.dialogs.DialogHolder;
import app.model.CalcItem;
import callbacks.MenuItemListener;

import chaskaforyou.apps.calculatoractions.StorageActivity;

public final class FileDeleteCallback implements MenuItemListener {

    public final StorageActivity activity;
    public final CalcItem item;
    public final DialogHolder dialog;
    public final int mode;

    public FileDeleteCallback(StorageActivity activity, CalcItem item, DialogHolder dialog, int mode) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onToggled(boolean result) {
        DialogHolder dialog = this.dialog;
        CalcItem item = this.item;
        StorageActivity a = activity;
        switch (this.mode) {
            case 0:
                if (result) {
                    try {
                        item.file.delete();
                    } catch (Exception ignored) {
                    }
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951958), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                } else {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951744), Toast.LENGTH_SHORT).show();
                    // The same DialogHolder the name came from is shown again, which keeps the
                    // user in the rename flow.
                    dialog.show();
                }
                break;
            default:
                if (result) {
                    try {
                        item.file.delete();
                    } catch (Exception ignored) {
                    }
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951958), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                } else {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951744), Toast.LENGTH_SHORT).show();
                    dialog.show();
                }
                break;
        }
    }
}

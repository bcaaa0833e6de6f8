/*
 * Reacts to the browser's popup menu, and to choices and results that other screens route here.
 * One menu item opens the app's Downloads folder in StorageActivity, one leaves through
 * clearAndExit, and one shows a ConfirmDialog with no third button text. A true Boolean result
 * starts the download, and a false one opens a ConfirmDialog that is answered by an
 * ActionDispatcher. Any ChoiceListener choice finishes the activity, whatever its value.
 */
package app.calculator.handlers;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.dialogs.DismissHandler;
import ui.ChoiceListener;

import android.content.Intent;
import android.view.MenuItem;

import chaskaforyou.apps.calculatoractions.BrowserActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;

import java.io.File;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

public final class BrowserMenuListener
implements ChoiceListener,
PopupMenu.OnMenuItemClickListener,
ActivityResultCallback {
    public final BrowserActivity activity;

    public BrowserMenuListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onChoice(int which) {
        this.activity.finish();
    }

    @Override
    public final void g(Object result) {
        // The result is cast to Boolean, so any other type throws ClassCastException, and a null
        // fails when it is unboxed in the if.
        Boolean granted = (Boolean) result;
        BrowserActivity browserActivity = this.activity;
        if (granted) {
            browserActivity.startDownload();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(browserActivity, browserActivity.getString(2131951926), browserActivity.getString(2131951988), browserActivity.getString(2131951917), browserActivity.getString(2131951675), true);
        confirmDialog.listener = new ActionDispatcher(4, browserActivity, confirmDialog);
        confirmDialog.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BrowserActivity browserActivity = this.activity;
        if (menuItem.getItemId() == 2131361993) {
            // Downloads sits under getExternalFilesDir(null); mkdirs runs only when the folder is
            // missing, so an existing folder is passed on as it is.
            File file = new File(browserActivity.getExternalFilesDir(null), "Downloads");
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent(browserActivity, StorageActivity.class);
            // File is Serializable, so putExtra stores the folder as a Serializable extra under
            // currentFolder.
            intent.putExtra("currentFolder", file);
            browserActivity.startActivity(intent);
            return true;
        }
        if (menuItem.getItemId() == 2131361928) {
            browserActivity.clearAndExit(true);
            return true;
        }
        if (menuItem.getItemId() == 2131362241) {
            ConfirmDialog confirmDialog = new ConfirmDialog(browserActivity, browserActivity.getString(2131951933), browserActivity.getString(2131951934), null, browserActivity.getString(2131951915), true);
            confirmDialog.listener = new DismissHandler(3);
            confirmDialog.show();
            return true;
        }
        // Any other item id is reported as not handled.
        return false;
    }
}

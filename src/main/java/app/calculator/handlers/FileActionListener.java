/*
 * Handles the actions on one file or folder entry of the storage screen: popup-menu picks,
 * confirm-dialog answers and the result of a copy-to-trash task. The mode given at construction
 * selects the branch. In onMenuItemClick, 1 is a folder, 2 a file inside Trash and any other value
 * a regular file. In onChoice, 0 is a tapped file in Trash, 4 a delete from the Trash menu, and
 * other values (5, from the folder menu) start a background job. Menu branches often create a new
 * FileActionListener with another mode as the listener of the dialog or task they start, so one
 * entry can pass through several instances. Finished deletes and moves show a toast and call
 * loadFiles.
 */
package app.calculator.handlers;

import app.core.ConfirmDialog;
import content.ContentInfoPair;
import app.dialogs.DialogHolder;
import app.model.CalcItem;
import io.FileRunnable;
import callbacks.MenuItemListener;
import ui.ChoiceListener;
import util.FileProviderUtil;
import androidx.appcompat.widget.PopupMenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import chaskaforyou.apps.calculatoractions.StorageActivity;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileActionListener implements ChoiceListener, PopupMenu.OnMenuItemClickListener, MenuItemListener {

    public final StorageActivity activity;
    public final CalcItem item;
    /**
     * Read only by onChoice and onMenuItemClick; onToggled runs the same steps whatever its value.
     */
    public final int mode;

    public FileActionListener(StorageActivity activity, CalcItem item, int mode) {
        this.activity = activity;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onToggled(boolean result) {
        CalcItem item = this.item;
        StorageActivity a = activity;
        if (result) {
            try {
                item.file.delete();
            } catch (Exception ignored) {
            }
            a.helper.hideLoading();
            Toast.makeText(a, a.getString(2131951739), Toast.LENGTH_SHORT).show();
            a.loadFiles();
        } else {
            a.helper.hideLoading();
            Toast.makeText(a, a.getString(2131951728), Toast.LENGTH_SHORT).show();
            a.loadFiles();
        }
    }

    @Override
    public void onChoice(int i) {
        CalcItem item = this.item;
        StorageActivity a = activity;
        switch (this.mode) {
            case 0:
                if (i == 1) {
                    a.restoreFile(item.file);
                } else if (i == 0) {
                    try {
                        item.file.delete();
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(a, a.getString(2131951740), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                }
                break;
            case 4:
                if (i == 1) {
                    try {
                        item.file.delete();
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(a, a.getString(2131951740), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                }
                break;
            default:
                // Mode 5 from the folder menu lands here. On 1 the folder goes to a FileRunnable,
                // and StorageCallbacks mode 4 receives the result, shows a toast and reloads the
                // list.
                if (i == 1) {
                    a.helper.showLoading();
                    // A Handler created without arguments is bound to the calling thread's Looper,
                    // which gives the worker a way to post back to this thread.
                    Handler handler = new Handler();
                    File file = item.file;
                    ContentInfoPair task = new ContentInfoPair(new StorageCallbacks(a, 4), 13);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new FileRunnable(task, file, handler, 9));
                    // shutdown does not stop the runnable already submitted; it only refuses new
                    // work, so the thread ends once the runnable returns.
                    executor.shutdown();
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String ext = null, fileName;
        DialogHolder dialog;
        StorageActivity a = activity;
        switch (this.mode) {
            case 1:
                int id = item.getItemId();
                // Opening a folder only points currentFolder at it and reloads; nothing is copied.
                if (id == 2131362202) {
                    a.currentFolder = this.item.file;
                    a.loadFiles();
                } else if (item.getItemId() == 2131362254) {
                    File file = this.item.file;
                    fileName = file.getName();
                    // Split off the extension so only the base name is edited.
                    if (fileName.contains(".")) {
                        try {
                            // For "notes.v2.txt" the last dot is used, so ext is "txt" and the
                            // editable name is "notes.v2". For ".hidden", ext is "hidden" and the
                            // editable name is empty. A name without a dot leaves ext null.
                            ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                        } catch (Exception ignored) {
                        }
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    }
                    dialog = new DialogHolder(a, fileName);
                    // Rename mode 0 is used for folders; FileRenameCallback turns it into
                    // FileDeleteCallback mode 1.
                    dialog.callback = new FileRenameCallback(a, this.item, dialog, file, ext, 0);
                    dialog.show();
                } else if (item.getItemId() == 2131361959) {
                    // The folder delete only asks here. The work happens in onChoice of the mode 5
                    // listener set below.
                    ConfirmDialog dialog2 = new ConfirmDialog(a, a.getString(2131951923), a.getString(2131951925, this.item.file.getName()),
                            a.getString(2131951895), a.getString(2131952024), true);
                    dialog2.listener = new FileActionListener(a, this.item, 5);
                    dialog2.show();
                } else {
                    return false;
                }
                return true;
            case 2:
                id = item.getItemId();
                if (id == 2131362251) {
                    a.restoreFile(this.item.file);
                } else if (item.getItemId() == 2131362233) {
                    // A permanent delete from Trash is confirmed first and then carried out by
                    // onChoice in mode 4.
                    ConfirmDialog dialog2 = new ConfirmDialog(a, a.getString(2131951923), a.getString(2131951924, this.item.file.getName()),
                            a.getString(2131951895), a.getString(2131952024), true);
                    dialog2.listener = new FileActionListener(a, this.item, 4);
                    dialog2.show();
                } else {
                    return false;
                }
                return true;
            default:
                id = item.getItemId();
                if (id == 2131362202) {
                    // getUriForFile needs this authority to match a FileProvider declared for the
                    // package. Together with the read-grant flag, the content uri lets the viewing
                    // app read the private file.
                    Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", this.item.file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, FileProviderUtil.getMimeType(a, uri));
                    try {
                        a.startActivity(intent);
                    } catch (Exception e) {
                        // startActivity throws when no installed app can handle the intent; the
                        // exception becomes a toast instead of ending the screen.
                        Toast.makeText(a, a.getString(2131951896), Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getItemId() == 2131362027) {
                    // tempFile is kept on the activity because StorageCallbacks mode 3 later
                    // copies a.tempFile into the document uri it receives.
                    a.tempFile = this.item.file;
                    Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", this.item.file);
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(FileProviderUtil.getMimeType(a, uri));
                    // EXTRA_TITLE pre-fills the picker with the current file name.
                    intent.putExtra(Intent.EXTRA_TITLE, a.tempFile.getName());
                    a.createFileLauncher.launch(intent);
                } else if (item.getItemId() == 2131362254) {
                    File file = this.item.file;
                    fileName = file.getName();
                    if (fileName.contains(".")) {
                        try {
                            ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                        } catch (Exception ignored) {
                        }
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    }
                    dialog = new DialogHolder(a, fileName);
                    // Mode 1 marks a file rename, which FileRenameCallback turns into
                    // FileDeleteCallback mode 0.
                    dialog.callback = new FileRenameCallback(a, this.item, dialog, file, ext, 1);
                    dialog.show();
                } else if (item.getItemId() == 2131361959) {
                    a.helper.showLoading();
                    // The mode 6 listener is used only through onToggled. When the trash copy
                    // succeeds, it deletes the original.
                    ContentInfoPair task = new ContentInfoPair(new FileActionListener(a, this.item, 6), 13);
                    task.copyToTrash(a, this.item.file);
                } else {
                    return false;
                }
                return true;
        }
    }
}

/*
 * Shared callback for the storage screen, acting as list-item handler, confirm-dialog listener,
 * task result listener and activity-result callback. onActionClick reacts to row taps and row
 * menus. onToggled reports background copy results: mode 2 is an import, 4 a FileRunnable job, and
 * other values such as 7 an export to a document. onChoice clears the stored gallery preference. g
 * handles activity results: mode 0 copies picked documents into the current folder, mode 3 writes
 * a file into a created document, and other modes take a Boolean. Several branches create a new
 * StorageCallbacks with another mode to receive the result of the task they start.
 */
package app.calculator.handlers;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import content.ContentInfoPair;
import app.model.CalcItem;
import app.ui.list.OnItemActionListener;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import callbacks.MenuItemListener;
import tasks.UriCopyTask;
import ui.ChoiceListener;
import util.FileProviderUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import chaskaforyou.apps.calculatoractions.StorageActivity;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageCallbacks implements ActivityResultCallback, ChoiceListener, MenuItemListener, OnItemActionListener {

    public final StorageActivity activity;
    public final int mode;

    public StorageCallbacks(StorageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActionClick(View v, int i, int p) {
        StorageActivity a = activity;
        CalcItem item = (CalcItem) a.fileAdapter.items.get(p);
        if (i == 0) {
            // Trash is recognized only by the current folder's name, so any folder called Trash
            // gets the restore/delete handling.
            if (a.currentFolder.isDirectory() && a.currentFolder.getName().equals("Trash")) {
                ConfirmDialog dialog = new ConfirmDialog(a, item.title, a.getString(2131951741),
                        a.getString(2131951923), a.getString(2131951953), true);
                dialog.listener = new FileActionListener(a, item, 0);
                dialog.show();
            } else if (item.file.isDirectory()) {
                a.currentFolder = item.file;
                a.loadFiles();
            } else {
                Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", item.file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, FileProviderUtil.getMimeType(a, uri));
                try {
                    a.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(a, a.getString(2131951896), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (i == 1) {
            PopupMenu menu = new PopupMenu(a, v);
            // The folder check comes before the Trash check, so a folder inside Trash still gets
            // the folder menu (mode 1). Files in Trash get mode 2 and all other files mode 3.
            if (item.file.isDirectory()) {
                menu.m(2131689474);
                menu.t = new FileActionListener(a, item, 1);
            } else if (a.currentFolder.isDirectory() && a.currentFolder.getName().equals("Trash")) {
                menu.m(2131689475);
                menu.t = new FileActionListener(a, item, 2);
            } else {
                menu.m(2131689473);
                menu.t = new FileActionListener(a, item, 3);
            }
            MenuPopupHelper popup = (MenuPopupHelper) menu.popup;
            if (!popup.b()) {
                if (popup.e == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popup.d(0, 0, false, false);
            }
        }
    }

    @Override
    public void onToggled(boolean success) {
        StorageActivity a = activity;
        switch (this.mode) {
            // Mode 2 follows an import of picked documents. Loading is hidden first; on success, a
            // pending InterstitialAd, if one exists, is shown with AdEventHandler mode 2 as its
            // callback. The list is reloaded either way.
            case 2:
                a.helper.hideLoading();
                if (success) {
                    Toast.makeText(a, a.getString(2131951645), Toast.LENGTH_SHORT).show();
                    InterstitialAd task = a.pendingTask;
                    if (task != null) {
                        task.setCallback(new AdEventHandler(a, 2));
                        a.pendingTask.show(a);
                    }
                } else {
                    Toast.makeText(a, a.getString(2131951729), Toast.LENGTH_SHORT).show();
                }
                a.loadFiles();
                break;
            case 4:
                // Mode 4 follows the FileRunnable job started from a FileActionListener confirm
                // dialog. Both outcomes hide loading and reload the list; only the toast differs.
                if (success) {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951754), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                } else {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951755), Toast.LENGTH_SHORT).show();
                    a.loadFiles();
                }
                break;
            default:
                // Other modes, such as 7 after copyToUri, do not reload the list because the copy
                // targets a document uri, not currentFolder. On success the pending ad may be
                // shown here as well.
                if (success) {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951738), Toast.LENGTH_SHORT).show();
                    InterstitialAd task = a.pendingTask;
                    if (task != null) {
                        task.setCallback(new AdEventHandler(a, 2));
                        a.pendingTask.show(a);
                    }
                } else {
                    a.helper.hideLoading();
                    Toast.makeText(a, a.getString(2131951737), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onChoice(int i) {
        StorageActivity a = activity;
        if (i == 1) {
            SharedPreferences.Editor editor = a.appPrefs.editor;
            editor.remove("gallery");
            editor.apply();
            a.galleryToggle.setImageResource(2131230925);
        }
    }

    @Override
    public void g(Object result) {
        ActivityResult data;
        StorageActivity a;
        switch (this.mode) {
            case 0:
                data = (ActivityResult) result;
                a = activity;
                // Goes on only when o equals RESULT_OK and p, the returned Intent, is present.
                if (data.o == Activity.RESULT_OK && data.p != null) {
                    LinkedList<Uri> uris = new LinkedList<>();
                    Intent res = data.p;
                    // Keep read access to every picked document.
                    if (res.getClipData() != null) {
                        ClipData clipData = res.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            if (uri != null) {
                                try {
                                    a.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    uris.add(uri);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } else {
                        Uri uri = res.getData();
                        if (uri != null) {
                            try {
                                a.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                uris.add(uri);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Nothing runs when no uri survived. Otherwise the copy runs on its own
                    // single-thread executor, off the calling thread, and the ContentInfoPair it
                    // gets carries StorageCallbacks mode 2 for the result.
                    if (!uris.isEmpty()) {
                        a.helper.showLoading();
                        File file = a.currentFolder;
                        Handler handler = new Handler();
                        ContentInfoPair task = new ContentInfoPair(new StorageCallbacks(a, 2), 13);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new UriCopyTask(task, uris, a, file, handler, 0));
                        executor.shutdown();
                    }
                }
                break;
            case 3:
                data = (ActivityResult) result;
                a = activity;
                // a.tempFile, set in FileActionListener before createFileLauncher was launched, is
                // copied into the returned uri, and StorageCallbacks mode 7 receives the outcome.
                if (data.o == Activity.RESULT_OK) {
                    Intent res = data.p;
                    if (res != null) {
                        a.helper.showLoading();
                        Uri uri = res.getData();
                        ContentInfoPair task = new ContentInfoPair(new StorageCallbacks(a, 7), 13);
                        task.copyToUri(a, a.tempFile, uri);
                    }
                }
                break;
            default:
                Boolean flag = (Boolean) result;
                a = activity;
                // true reloads the list; false shows a ConfirmDialog whose answer goes to
                // ActionDispatcher 13.
                if (flag) {
                    a.loadFiles();
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(a, a.getString(2131951926), a.getString(2131951988),
                            a.getString(2131951917), a.getString(2131951675), true);
                    dialog.listener = new ActionDispatcher(13, a, dialog);
                    dialog.show();
                }
                break;
        }
    }
}

/*
 * Takes a name typed into the rename dialog and has a ContentInfoPair task copy the file under
 * that name plus its old extension. The task holds a FileDeleteCallback, which removes the
 * original on success, so the copy acts as a rename.
 */
package app.calculator.handlers;

import content.ContentInfoPair;
import app.dialogs.DialogHolder;
import app.model.CalcItem;
import ui.NameCallback;

import chaskaforyou.apps.calculatoractions.StorageActivity;

import java.io.File;

public final class FileRenameCallback implements NameCallback {

    public final StorageActivity activity;
    public final CalcItem item;
    public final DialogHolder dialog;
    public final File file;
    public final String extension;
    public final int mode;

    public FileRenameCallback(StorageActivity activity, CalcItem item, DialogHolder dialog, File file, String extension, int mode) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
        this.file = file;
        this.extension = extension;
        this.mode = mode;
    }

    @Override
    public void onNameEntered(String name) {
        DialogHolder dialog = this.dialog;
        CalcItem item = this.item;
        File file = this.file;
        // The original extension is put back on the entered name.
        String extension = this.extension != null ? "." + this.extension : "";
        StorageActivity a = activity;
        switch (this.mode) {
            case 0:
                if (name != null) {
                    a.helper.showLoading();
                    ContentInfoPair task = new ContentInfoPair(new FileDeleteCallback(a, item, dialog, 1), 13);
                    // With ext "txt" and the entered name "draft", the target is "draft.txt". With
                    // a null extension it is just "draft".
                    task.copyAs(file, name + extension);
                }
                break;
            default:
                if (name != null) {
                    a.helper.showLoading();
                    ContentInfoPair task = new ContentInfoPair(new FileDeleteCallback(a, item, dialog, 0), 13);
                    task.copyAs(file, name + extension);
                }
                break;
        }
    }
}

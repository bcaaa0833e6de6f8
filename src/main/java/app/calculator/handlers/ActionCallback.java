/*
 * Renames a file in two steps. onNameEntered starts a copy of the file under the typed name
 * through ContentInfoPair and passes this object, which as a MenuItemListener receives the outcome
 * in onToggled. The mode field selects the screen whose spinner, toast and list reload are used:
 * NotesActivity for 1 and VoiceActivity for any other value. The name dialog is kept so that a
 * failed rename can show it again.
 */
package app.calculator.handlers;

import android.widget.Toast;

import app.dialogs.DialogHolder;
import app.model.CalcItem;
import callbacks.MenuItemListener;
import content.ContentInfoPair;
import ui.NameCallback;

import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.R;
import chaskaforyou.apps.calculatoractions.VoiceActivity;

import java.io.File;

/**
 * Renames a note (mode 1) or a recording (mode 2) the way FileRenameCallback renames a vault file:
 * a copy under the new name keeping the extension, then the original is deleted; a failed copy
 * reopens the name dialog.
 */
public final class ActionCallback implements NameCallback, MenuItemListener {

    public final BaseActivity activity;
    public final CalcItem item;
    public final DialogHolder dialog;
    public final File file;
    public final String extension;
    public final int mode;

    public ActionCallback(BaseActivity activity, CalcItem item, DialogHolder dialog, File file, String extension, int mode) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
        this.file = file;
        this.extension = extension;
        this.mode = mode;
    }

    @Override
    public void onNameEntered(String name) {
        // A null name means the dialog was cancelled, so no copy starts and no spinner appears.
        if (name == null) {
            return;
        }
        // The stored extension is appended with its dot, so "memo" with extension "txt" becomes
        // "memo.txt"; a null extension leaves the typed name unchanged.
        String extension = this.extension != null ? "." + this.extension : "";
        // Every mode other than 1 is cast to VoiceActivity, so the activity must match the mode.
        if (mode == 1) {
            ((NotesActivity) activity).notesFileStore.showLoading();
        } else {
            ((VoiceActivity) activity).helper.showLoading();
        }
        new ContentInfoPair(this, 13).copyAs(file, name + extension);
    }

    @Override
    public void onToggled(boolean ok) {
        // The original is deleted only after a successful copy, so a failed copy keeps it; an
        // exception from delete is swallowed.
        if (ok) {
            try {
                item.file.delete();
            } catch (Exception ignored) {
            }
        }
        if (mode == 1) {
            NotesActivity notes = (NotesActivity) activity;
            notes.notesFileStore.hideLoading();
            Toast.makeText(notes, notes.getString(ok ? R.string.renamed : R.string.rename_failed), Toast.LENGTH_SHORT).show();
            if (ok) {
                notes.loadNotes();
            }
        } else {
            VoiceActivity voice = (VoiceActivity) activity;
            voice.helper.hideLoading();
            Toast.makeText(voice, voice.getString(ok ? R.string.renamed : R.string.rename_failed), Toast.LENGTH_SHORT).show();
            if (ok) {
                voice.loadRecordings();
            }
        }
        // Showing the same dialog again lets the user try another name after a failure.
        if (!ok) {
            dialog.show();
        }
    }
}

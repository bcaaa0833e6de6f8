/*
 * Handles the per-note popup menu and the outcome of moving a note to trash. onMenuItemClick
 * matches the item id to one of four actions. It can open the note's bottom sheet with a kind-2
 * NoteActionListener, or ask the user to create a plain-text document named after the file. It can
 * also open a DialogHolder seeded with the name minus its extension, or show loading and start a
 * trash copy through ContentInfoPair. A fresh NoteMenuListener for the same note goes to that
 * copy, and its onToggled deletes the file on success and reloads the list either way.
 */
package app.calculator.handlers;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import callbacks.MenuItemListener;
import chaskaforyou.apps.calculatoractions.NotesActivity;

import java.io.File;

import content.ContentInfoPair;
import app.dialogs.DialogHolder;
import androidx.appcompat.widget.PopupMenu;
import app.model.CalcItem;
import app.sheets.BottomSheetHolder;

public final class NoteMenuListener implements PopupMenu.OnMenuItemClickListener, MenuItemListener {
    public final NotesActivity activity;

    public final CalcItem note;

    public NoteMenuListener(NotesActivity activity, CalcItem note) {
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onToggled(boolean b) {
        CalcItem note = this.note;
        NotesActivity activity = this.activity;
        // On true the original file is deleted, and both a thrown exception and a false return
        // from File.delete are ignored; both branches hide loading, toast and reload so the list
        // shows the current files.
        if (b) {
            try {
                note.file.delete();
            } catch (Exception ignored) {
            }
            activity.notesFileStore.hideLoading();
            Toast.makeText(activity, activity.getString(2131951739), 0).show();
            activity.loadNotes();
        } else {
            activity.notesFileStore.hideLoading();
            Toast.makeText(activity, activity.getString(2131951728), 0).show();
            activity.loadNotes();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        NotesActivity activity = this.activity;
        if (menuItem.getItemId() == 2131362202) {
            activity.refreshBilling();
            BottomSheetHolder bottomSheetHolder = new BottomSheetHolder(activity, note.file);
            bottomSheetHolder.callback = new NoteActionListener(activity, 2);
            bottomSheetHolder.show();
            return true;
        }
        if (menuItem.getItemId() == 2131362027) {
            // The document result arrives later in a separate callback, so the file to copy is
            // kept on the activity, where NoteActionListener.g reads notesDirectory.
            activity.notesDirectory = note.file;
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/plain");
            // Suggests the note's own file name, extension included, as the new document's title.
            intent.putExtra("android.intent.extra.TITLE", activity.notesDirectory.getName());
            activity.createFileLauncher.launch(intent);
            return true;
        }
        if (menuItem.getItemId() == 2131362254) {
            CalcItem current = note;
            File file = current.file;
            String name = file.getName();
            String extension = null;
            // Names without a dot keep the whole name and a null extension. Both splits use the
            // last dot, so "a.b.txt" gives extension "txt" and base "a.b", "note." gives "" and
            // "note", and ".env" gives "env" and an empty base.
            String baseName = name.contains(".") ? name : null;
            if (baseName != null) {
                try {
                    extension = baseName.substring(baseName.lastIndexOf(".") + 1);
                } catch (Exception ignored) {
                }
                baseName = name.substring(0, name.lastIndexOf("."));
            } else {
                baseName = name;
            }
            DialogHolder dialogHolder = new DialogHolder(activity, baseName);
            // The callback gets the original file and the separated extension, so the dialog only
            // edits the base name.
            dialogHolder.callback = new ActionCallback(activity, current, dialogHolder, file, extension, 1);
            dialogHolder.show();
            return true;
        }
        // Unknown ids return false so the click is left unconsumed.
        if (menuItem.getItemId() != 2131361959) {
            return false;
        }
        // Loading is shown before the trash copy starts and is hidden again in onToggled.
        activity.notesFileStore.showLoading();
        ContentInfoPair contentInfoPair = new ContentInfoPair(new NoteMenuListener(activity, note), 13);
        contentInfoPair.copyToTrash(activity, note.file);
        return true;
    }
}

/*
 * Routes user actions from the notes screen back into NotesActivity, with one instance per role
 * chosen by kind. onActionClick reads the tapped CalcItem from the adapter. It then either opens a
 * BottomSheetHolder for the note's file, with a kind-1 listener as its callback, or shows a popup
 * menu handled by NoteMenuListener. onRefreshed reloads and syncs notes after success, onToggled
 * hides loading and shows a toast, and onChoice clears the stored "notes" preference. g takes
 * either an ActivityResult (kind 4), which copies the chosen URI through a ContentInfoPair given a
 * kind-0 listener, or a Boolean that reloads notes or asks for confirmation.
 */
package app.calculator.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.ui.list.OnItemActionListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import callbacks.MenuItemListener;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import ui.ChoiceListener;
import content.ContentInfoPair;
import app.model.CalcItem;
import app.sheets.BottomSheetHolder;

public final class NoteActionListener implements MenuItemListener, OnItemActionListener, ActivityResultCallback, ChoiceListener {
    // Selects which branch onRefreshed and g take for this instance.
    public final int kind;

    /**
     * Shared with every listener this class creates; each handler reads or changes the activity's
     * adapter, stores, settings or views through it.
     */
    public final NotesActivity activity;

    public NoteActionListener(NotesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view, int id, int position) {
        NotesActivity activity = this.activity;
        // position must be a valid index into the adapter's items, and the element is cast to
        // CalcItem, so any other element type throws ClassCastException.
        CalcItem note = (CalcItem) activity.notesAdapter.items.get(position);
        // id 0 opens the note's bottom sheet and id 1 the popup menu; any other id does nothing.
        if (id == 0) {
            activity.refreshBilling();
            BottomSheetHolder bottomSheetHolder = new BottomSheetHolder(activity, note.file);
            // A kind-1 listener takes the first branch of onRefreshed: on success it syncs files
            // first, then reloads notes.
            bottomSheetHolder.callback = new NoteActionListener(activity, 1);
            bottomSheetHolder.show();
            return;
        }
        if (id == 1) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            popupMenu.m(2131689473);
            popupMenu.t = new NoteMenuListener(activity, note);
            MenuPopupHelper popup = (MenuPopupHelper) popupMenu.popup;
            if (!popup.b()) {
                if (popup.e == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popup.d(0, 0, false, false);
            }
        }
    }

    /**
     * Acts only when b is true. Kinds 1 and 2 sync files and then reload notes, while every other
     * kind reloads first and syncs after, so only the default branch changes the order.
     */
    public void onRefreshed(boolean b) {
        NotesActivity activity = this.activity;
        switch (kind) {
            case 1:
                if (b) {
                    activity.syncFiles();
                    activity.loadNotes();
                }
                break;
            case 2:
                if (b) {
                    activity.syncFiles();
                    activity.loadNotes();
                }
                break;
            default:
                if (b) {
                    activity.loadNotes();
                    activity.syncFiles();
                }
                break;
        }
    }

    @Override
    public void onToggled(boolean b) {
        NotesActivity activity = this.activity;
        // Both outcomes hide the loading indicator and then show a short toast (duration 0 is
        // Toast.LENGTH_SHORT); only the string resource differs.
        if (b) {
            activity.notesFileStore.hideLoading();
            Toast.makeText(activity, activity.getString(2131951738), 0).show();
        } else {
            activity.notesFileStore.hideLoading();
            Toast.makeText(activity, activity.getString(2131951737), 0).show();
        }
    }

    @Override
    public void onChoice(int result) {
        NotesActivity activity = this.activity;
        // Only result 1 acts: it removes the "notes" key with apply(), which commits in the
        // background, and swaps the toggle icon; other results leave preferences unchanged.
        if (result == 1) {
            SharedPreferences.Editor edit = activity.settings.editor;
            edit.remove("notes");
            edit.apply();
            activity.notesToggle.setImageResource(2131230925);
        }
    }

    @Override
    public void g(Object o) {
        // Kind 4 expects an ActivityResult and every other kind a Boolean, so an argument of the
        // other type throws ClassCastException.
        switch (kind) {
            case 4:
                ActivityResult resultData = (ActivityResult) o;
                NotesActivity activity = this.activity;
                int resultCode = resultData.o;
                Intent intent = resultData.p;
                // -1 is Activity.RESULT_OK; a cancelled request or a result without an intent is
                // ignored, and no loading indicator is shown.
                if (resultCode == -1 && intent != null) {
                    activity.notesFileStore.showLoading();
                    Uri data = intent.getData();
                    // When the result follows NoteMenuListener's create-document request,
                    // notesDirectory holds that note's file, so the note is copied into the chosen
                    // URI; the kind-0 listener handed over uses the default branch of onRefreshed.
                    new ContentInfoPair(new NoteActionListener(activity, 0), 13).copyToUri(activity, activity.notesDirectory, data);
                }
                break;
            default:
                Boolean bool = (Boolean) o;
                NotesActivity activity2 = this.activity;
                // true just reloads the list; false shows a ConfirmDialog whose choice is handled
                // by an ActionDispatcher.
                if (bool) {
                    activity2.loadNotes();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity2, activity2.getString(2131951926), activity2.getString(2131951988), activity2.getString(2131951917), activity2.getString(2131951675), true);
                    confirmDialog.listener = new ActionDispatcher(10, activity2, confirmDialog);
                    confirmDialog.show();
                }
                break;
        }
    }
}

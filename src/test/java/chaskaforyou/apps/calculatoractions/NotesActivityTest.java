/*
 * Tests NotesActivity over real files in the notes folder: listing, adding from the sheet, export
 * through a document picker, trashing, renaming, the notes code and the refused-storage dialog.
 * setUp writes a.txt and b.txt before the activity is built, so each test starts with those two
 * notes. menu finds a note's row by title, opens its popup and calls the popup's listener directly
 * with the chosen item.
 */
package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.calculator.handlers.NoteActionListener;
import app.model.CalcItem;
import content.ContentInfoPair;
import prefs.SettingsStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {
    private File folder;
    private NotesActivity notes;

    @Before
    public void setUp() throws Exception {
        folder = ContentInfoPair.notesFolder(RuntimeEnvironment.getApplication());
        // mkdirs comes first because Files.writeString does not create parent folders and throws
        // NoSuchFileException when the folder is missing.
        folder.mkdirs();
        Files.writeString(new File(folder, "a.txt").toPath(), "first");
        Files.writeString(new File(folder, "b.txt").toPath(), "second");
        notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
    }

    /**
     * The dialog is returned so callers can check whether it stays open after the positive button.
     */
    private static Dialog typeInto(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
        return dialog;
    }

    private void menu(String title, int itemId) {
        // A title not in the list walks past the end and throws IndexOutOfBoundsException.
        int position = 0;
        while (!((CalcItem) notes.notesAdapter.items.get(position)).title.equals(title)) position++;
        RecyclerView list = notes.findViewById(R.id.notes_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.common_fab).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void listsTheNotesAndSavesANewOneFromTheSheet() throws Exception {
        assertEquals(2, notes.notesAdapter.items.size());
        notes.findViewById(R.id.notes_add).performClick();
        // The new note is appended as the third item, and its file holds exactly the typed text.
        typeInto("milk");
        assertEquals(3, notes.notesAdapter.items.size());
        assertEquals("milk", Files.readString(((CalcItem) notes.notesAdapter.items.get(2)).file.toPath()));
    }

    @Test
    public void exportCopiesToThePickedDocumentAndTrashMovesTheNoteToTheVault() throws Exception {
        File out = new File(notes.getCacheDir(), "out.txt");
        menu("a.txt", R.id.menu_export);
        Intent pick = shadowOf(notes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        // The picker result hands back a file URI in the cache folder, and the note's text is
        // copied into it.
        shadowOf(notes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        assertEquals("first", Files.readString(out.toPath()));
        assertEquals(notes.getString(R.string.export_done), ShadowToast.getTextOfLatestToast());

        // Trashing moves b.txt to the trash folder and records its former absolute path in the
        // TRASH store, keyed by file name.
        menu("b.txt", R.id.menu_delete);
        assertFalse(new File(folder, "b.txt").exists());
        assertTrue(new File(ContentInfoPair.trashFolder(notes), "b.txt").exists());
        assertEquals(new File(folder, "b.txt").getAbsolutePath(),
                new SettingsStore(notes, SettingsStore.TRASH).prefs.getString("b.txt", null));
        assertEquals(1, notes.notesAdapter.items.size());
    }

    @Test
    public void renameKeepsTheExtensionIgnoresAnEmptyNameAndReopensOnATakenOne() {
        menu("a.txt", R.id.menu_rename);
        // A name of only spaces is ignored and the dialog stays open.
        Dialog dialog = typeInto("   ");
        assertTrue(dialog.isShowing());
        // The extension is kept: shopping becomes shopping.txt, replacing a.txt.
        typeInto("shopping");
        assertTrue(new File(folder, "shopping.txt").exists());
        assertFalse(new File(folder, "a.txt").exists());
        assertEquals(notes.getString(R.string.renamed), ShadowToast.getTextOfLatestToast());

        menu("shopping.txt", R.id.menu_rename);
        // b becomes b.txt, which already exists, so the rename fails and the dialog is still
        // showing.
        dialog = typeInto("b");
        assertEquals(notes.getString(R.string.rename_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void notesCodeIsSavedRefusedWhenTakenAndRemoved() {
        // 1111 is taken by hidden_tools first, so the notes code is refused; 2222 is free and is
        // saved.
        notes.settings.editor.putString("hidden_tools", "1111").commit();
        notes.findViewById(R.id.notes_code_card).performClick();
        typeInto("1111");
        assertFalse(notes.settings.prefs.contains("notes"));
        assertEquals(notes.getString(R.string.code_in_use), ShadowToast.getTextOfLatestToast());

        notes.findViewById(R.id.notes_code_card).performClick();
        typeInto("2222");
        assertEquals("2222", notes.settings.prefs.getString("notes", null));

        // With a notes code saved, the card's positive button removes it.
        notes.findViewById(R.id.notes_code_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(notes.settings.prefs.contains("notes"));
    }

    @Test
    public void refusedStorageOffersSettingsAndClosesOnCancel() {
        // After g(Boolean.FALSE), the latest dialog's negative button opens the app details
        // settings screen while the dialog stays up.
        new NoteActionListener(notes, 5).g(Boolean.FALSE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button2).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(notes).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Idling the main looper lets the cancellation take effect before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notes.isFinishing());
    }
}

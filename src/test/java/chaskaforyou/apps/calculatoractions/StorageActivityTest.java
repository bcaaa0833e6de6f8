/*
 * Exercises StorageActivity, the file vault, over a real folder tree: browsing into and out of
 * folders, creating folders, importing and exporting through document pickers, renaming, trashing
 * and restoring, deleting folders, and the gallery code. setUp creates docs/deep, docs/inner.txt
 * and report.pdf in the vault before the activity is built. Helpers find a row by title, open its
 * popup menu or press dialog buttons, and awaitToast waits for results that arrive after a delay.
 */
package chaskaforyou.apps.calculatoractions;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.calculator.handlers.StorageCallbacks;
import app.model.CalcItem;
import app.ui.list.AppItemHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import content.ContentInfoPair;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    private File vault;
    private StorageActivity storage;

    @Before
    public void setUp() throws Exception {
        vault = ContentInfoPair.vaultFolder(RuntimeEnvironment.getApplication());
        // mkdirs on docs/deep also creates docs, into which inner.txt is written; deep stays
        // empty.
        new File(vault, "docs/deep").mkdirs();
        write(new File(vault, "docs/inner.txt"), "in");
        write(new File(vault, "report.pdf"), "pdf");
        storage = Robolectric.buildActivity(StorageActivity.class).setup().get();
    }

    private static void write(File file, String text) throws Exception {
        Files.writeString(file.toPath(), text);
    }

    /**
     * The field is looked up by id because the dialogs here use different ones, name_input for new
     * folders and android.R.id.edit elsewhere.
     */
    private static void type(int fieldId, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(fieldId)).setText(text);
    }

    private AppItemHolder row(String title) {
        // A title not in the list walks past the end and throws.
        int position = 0;
        while (!((CalcItem) storage.fileAdapter.items.get(position)).title.equals(title)) position++;
        return (AppItemHolder) ((RecyclerView) storage.findViewById(R.id.storage_list)).findViewHolderForAdapterPosition(position);
    }

    private void menu(String title, int itemId) {
        row(title).itemView.findViewById(R.id.common_fab).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item looked up by id.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static Dialog click(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        return dialog;
    }

    private static void awaitToast() throws Exception {
        // Tries up to 1000 times, 10 ms apart, about ten seconds, idling the main looper each
        // time. It stops at the first toast of the test and returns quietly on timeout, leaving
        // the assertion to fail.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheFolderEntersASubfolderAndGoesBackUp() {
        assertEquals(3, storage.fileAdapter.items.size());
        row("docs").itemCard.performClick();
        assertEquals(new File(vault, "docs"), storage.currentFolder);
        // docs holds deep and inner.txt, hence two items.
        assertEquals(2, storage.fileAdapter.items.size());
        // Back goes up one level from a subfolder, and at the vault root it finishes the activity.
        storage.findViewById(R.id.storage_back).performClick();
        assertEquals(vault, storage.currentFolder);
        storage.findViewById(R.id.storage_back).performClick();
        assertTrue(storage.isFinishing());
    }

    @Test
    public void newFolderIsCreatedAndAnExistingNameIsRefused() {
        // The same name twice: the first creates the folder, and the second is refused with
        // folder_exists while its dialog stays open.
        for (String name : new String[]{"Photos", "Photos"}) {
            storage.findViewById(R.id.storage_new_folder).performClick();
            type(R.id.name_input, name);
            click(R.id.set_button);
        }
        assertTrue(new File(vault, "Photos").isDirectory());
        assertEquals(storage.getString(R.string.folder_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void importCopiesEveryPickedDocumentAndExportShowsThePendingAd() throws Exception {
        File one = new File(storage.getCacheDir(), "one.txt");
        File two = new File(storage.getCacheDir(), "two.txt");
        write(one, "1");
        write(two, "2");
        storage.findViewById(R.id.storage_import).performClick();
        Intent pick = shadowOf(storage).getNextStartedActivityForResult().intent;
        // Two picks come back as ClipData instead of a data URI, and each is copied into the vault
        // under its own name.
        ClipData clip = ClipData.newRawUri("picked", Uri.fromFile(one));
        clip.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(storage).receiveResult(pick, Activity.RESULT_OK, result);
        awaitToast();
        assertEquals(storage.getString(R.string.files_imported), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(vault, "one.txt").exists() && new File(vault, "two.txt").exists());

        File out = new File(storage.getCacheDir(), "out.pdf");
        // An InterstitialAd is planted as the pending task, and after the export it must be
        // cleared to null.
        storage.pendingTask = new InterstitialAd("unit");
        menu("report.pdf", R.id.menu_export);
        pick = shadowOf(storage).getNextStartedActivityForResult().intent;
        shadowOf(storage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        assertEquals("pdf", Files.readString(out.toPath()));
        assertEquals(storage.getString(R.string.export_done), ShadowToast.getTextOfLatestToast());
        assertNull(storage.pendingTask);
    }

    @Test
    public void renameKeepsTheExtensionAndATakenNameReopensTheDialog() throws Exception {
        // The extension is kept: final becomes final.pdf, replacing report.pdf.
        menu("report.pdf", R.id.menu_rename);
        type(android.R.id.edit, "final");
        click(android.R.id.button1);
        assertTrue(new File(vault, "final.pdf").exists());
        assertFalse(new File(vault, "report.pdf").exists());

        menu("docs", R.id.menu_rename);
        // Trash is a taken name in the vault root, so renaming docs to it fails and the dialog
        // stays open.
        type(android.R.id.edit, "Trash");
        Dialog dialog = click(android.R.id.button1);
        assertEquals(storage.getString(R.string.rename_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void trashedFileIsRestoredToItsPlaceOrDeletedForever() throws Exception {
        write(new File(vault, "docs/other.txt"), "o");
        row("docs").itemCard.performClick();
        // Both files are trashed from inside docs, so each trash record points back into docs.
        menu("inner.txt", R.id.menu_delete);
        menu("other.txt", R.id.menu_delete);
        assertFalse(new File(vault, "docs/inner.txt").exists());
        // A new inner.txt at the root shares its name with the trashed one, so trashing it fails
        // with trash_failed. Both copies stay, and the trashed one still reads in.
        write(new File(vault, "inner.txt"), "top");
        storage.findViewById(R.id.storage_back).performClick();
        menu("inner.txt", R.id.menu_delete);
        assertEquals(storage.getString(R.string.trash_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("in", Files.readString(new File(vault, "Trash/inner.txt").toPath()));
        assertTrue(new File(vault, "inner.txt").exists());
        row("Trash").itemCard.performClick();
        // The trash holds the two files trashed from docs.
        assertEquals(2, storage.fileAdapter.items.size());

        // Tapping a trashed file asks what to do: the positive button restores inner.txt into docs
        // and drops its trash record.
        row("inner.txt").itemCard.performClick();
        click(android.R.id.button1);
        assertTrue(new File(vault, "docs/inner.txt").exists());
        assertFalse(storage.trashPrefs.prefs.contains("inner.txt"));
        assertEquals(storage.getString(R.string.restored), ShadowToast.getTextOfLatestToast());

        // The negative button deletes for good: the trash empties and nothing reappears in docs.
        row("other.txt").itemCard.performClick();
        click(android.R.id.button2);
        assertEquals(0, storage.fileAdapter.items.size());
        assertFalse(new File(vault, "docs/other.txt").exists());
    }

    @Test
    public void folderDeleteRemovesEverythingInIt() throws Exception {
        // Deleting a folder asks for confirmation and reports by a toast that may come late, hence
        // awaitToast.
        menu("docs", R.id.menu_delete);
        click(android.R.id.button1);
        awaitToast();
        assertEquals(storage.getString(R.string.folder_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(vault, "docs").exists());
    }

    @Test
    public void galleryCodeIsSavedAndRemovedAndRefusedStorageCloses() {
        // 2468 is saved under gallery; opening the card again and confirming without typing
        // removes it.
        storage.findViewById(R.id.storage_code_card).performClick();
        type(android.R.id.edit, "2468");
        click(android.R.id.button1);
        assertEquals("2468", storage.appPrefs.prefs.getString("gallery", null));
        storage.findViewById(R.id.storage_code_card).performClick();
        click(android.R.id.button1);
        assertFalse(storage.appPrefs.prefs.contains("gallery"));

        // After g(Boolean.FALSE), the latest dialog is cancelled, and idling the looper lets the
        // activity finish.
        new StorageCallbacks(storage, 5).g(Boolean.FALSE);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storage.isFinishing());
    }
}

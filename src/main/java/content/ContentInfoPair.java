package content;

import android.content.Context;
import android.net.Uri;

import callbacks.MenuItemListener;
import prefs.SettingsStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file operations of the hidden tools (kind 13). Each runs at once and reports its outcome to
 * listener.onToggled; the callers delete an original themselves after a successful copy.
 */
public final class ContentInfoPair implements app.common.ImageProxyHolder {
    // Its image-reader role (ActionDispatcher.forwardResult): the image waiting to be acquired.
    public app.core.ProxyImage image;

    @Override
    public app.core.ProxyImage acquireImage() {
        app.core.ProxyImage next = image;
        image = null;
        return next;
    }

    public int kind;
    public MenuItemListener listener;

    public ContentInfoPair(MenuItemListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    /** The file vault's top folder. */
    public static File vaultFolder(Context context) {
        return new File(context.getFilesDir(), "Files");
    }

    /** The vault's Trash folder, where every tool's deleted files go. */
    public static File trashFolder(Context context) {
        return new File(vaultFolder(context), "Trash");
    }

    /** The folder the notes are kept in as text files. */
    public static File notesFolder(Context context) {
        return new File(context.getFilesDir(), "Notes");
    }

    /** Copies a file into a document the user picked. */
    public void copyToUri(Context context, File source, Uri target) {
        boolean ok;
        try (InputStream in = new FileInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(target)) {
            ok = out != null && copy(in, out);
        } catch (Exception e) {
            ok = false;
        }
        listener.onToggled(ok);
    }

    /**
     * Copies a file into Trash and remembers where it came from, under its bare name; a name
     * already taken in Trash fails.
     */
    public void copyToTrash(Context context, File source) {
        File trash = trashFolder(context);
        trash.mkdirs();
        File target = new File(trash, source.getName());
        boolean ok = !target.exists() && copyFile(source, target);
        if (ok) {
            SettingsStore store = new SettingsStore(context, SettingsStore.TRASH);
            store.editor.putString(source.getName(), source.getAbsolutePath());
            store.editor.apply();
        }
        listener.onToggled(ok);
    }

    /** Copies a file beside itself under a new name; a name already taken fails. */
    public void copyAs(File source, String name) {
        File target = new File(source.getParentFile(), name);
        boolean ok;
        if (target.exists()) {
            ok = false;
        } else if (source.isDirectory()) {
            // A folder is moved whole, since the caller's delete of the original cannot remove a full folder.
            ok = source.renameTo(target);
        } else {
            ok = copyFile(source, target);
        }
        listener.onToggled(ok);
    }

    /**
     * Copies a trashed file back to the place it was trashed from (the vault's top folder when that
     * is unknown) and removes it from Trash; an existing file there fails.
     */
    public void restore(Context context, File trashed) {
        SettingsStore store = new SettingsStore(context, SettingsStore.TRASH);
        String path = store.prefs.getString(trashed.getName(), null);
        File target = path != null ? new File(path) : new File(vaultFolder(context), trashed.getName());
        boolean ok = false;
        if (!target.exists()) {
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            ok = copyFile(trashed, target);
            if (ok) trashed.delete();
        }
        listener.onToggled(ok);
    }

    private static boolean copyFile(File source, File target) {
        if (!source.isFile()) return false;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            return copy(in, out);
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    private static boolean copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
        return true;
    }
}

package io;

import android.os.Handler;

import content.ContentInfoPair;

import java.io.File;

/** Kind 9 deletes a folder with everything in it off the UI thread and posts the outcome to the pair's listener. */
public final class FileRunnable implements Runnable {
    public final ContentInfoPair task;
    public final File file;
    public final Handler handler;
    public final int kind;

    public FileRunnable(ContentInfoPair task, File file, Handler handler, int kind) {
        this.task = task;
        this.file = file;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean ok = deleteTree(file);
        handler.post(() -> task.listener.onToggled(ok));
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }
}

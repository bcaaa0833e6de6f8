package app.model;

import java.io.File;

/** One row of a file list (vault, notes, recordings). A color of 0 lets the list's palette pick. */
public final class CalcItem {
    public final File file;
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final int color;

    public CalcItem(File file, String title, String subtitle, int iconRes, int color) {
        this.file = file;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.color = color;
    }
}

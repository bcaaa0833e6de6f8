/*
 * Builds the note editor sheet in its constructor and loads an existing note's bytes into the
 * field as UTF-8. The caller must set callback before save runs, because save casts it to
 * NoteActionListener and reports the write result through onRefreshed after dismissing the sheet.
 * Cancel goes through SettingsClickListener kind 3, which receives this holder.
 */
package app.sheets;

import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.calculator.handlers.NoteActionListener;
import app.ui.list.SettingsClickListener;

import chaskaforyou.apps.calculatoractions.NotesActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import content.ContentInfoPair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The note editor sheet: the note's text (empty for a new note). Save (android.R.id.button1)
 * writes the file, a new note as a timestamped .txt in the notes folder, and reports the outcome
 * to the callback's onRefreshed; cancel (android.R.id.button2) reports false.
 */
public final class BottomSheetHolder {
    public final NotesActivity activity;
    public final File file;
    public Object callback;
    public final BottomSheetDialog dialog;
    public final EditText input;

    public BottomSheetHolder(NotesActivity activity, File file) {
        this.activity = activity;
        this.file = file;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        this.dialog = sheet;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        EditText field = new EditText(activity);
        field.setId(android.R.id.edit);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        field.setMinLines(6);
        field.setGravity(Gravity.TOP | Gravity.START);
        // A read failure leaves the field empty, but save still targets the same file.
        if (file != null) {
            try {
                field.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
        this.input = field;
        root.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(activity);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new SettingsClickListener(this, 3));
        buttons.addView(cancel);
        Button save = new Button(activity);
        save.setId(android.R.id.button1);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        buttons.addView(save);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sheet.setContentView(root);
        // Bottom gravity anchors the sheet's window to the screen's lower edge.
        sheet.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void save() {
        // An existing note keeps its file and is rewritten in place.
        File target = file;
        if (target == null) {
            File folder = ContentInfoPair.notesFolder(activity);
            // The mkdirs result is ignored; a folder that cannot be created shows up as a write
            // failure below.
            folder.mkdirs();
            // The stamp is "Note_" plus year, month and day, an underscore, then 24-hour hour,
            // minute and second; Locale.US keeps the digits ASCII.
            String stamp = "Note_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            target = new File(folder, stamp + ".txt");
            // Two saves in the same second would share a name, so a suffix counts up from 2
            // (Note_<stamp>_2.txt, then _3) until a free name is found.
            for (int n = 2; target.exists(); n++) {
                target = new File(folder, stamp + "_" + n + ".txt");
            }
        }
        boolean ok;
        // FileOutputStream truncates an existing file, so the new text fully replaces the old
        // content; try-with-resources closes the stream either way.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(input.getText().toString().getBytes(StandardCharsets.UTF_8));
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        // The sheet is dismissed before the callback, on failure as well as on success.
        dialog.dismiss();
        ((NoteActionListener) callback).onRefreshed(ok);
    }

    public void show() {
        dialog.show();
    }
}

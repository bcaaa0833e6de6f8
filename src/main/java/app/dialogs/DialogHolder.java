/*
 * Builds the input dialogs in code through build, which both UI constructors call. Its submitKind
 * selects the confirm handler (DialogActionListener) and the cancel handler
 * (SettingsClickListener), and both receive this holder. The caller sets callback after
 * construction. The same class also serves as a builder for PersistedEvent (setName, priority,
 * value, then build()) and as a plain holder for a request's URL, key and payload. The constructor
 * used decides the role, and each role uses only its own fields.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.list.SettingsClickListener;

import com.google.android.material.textfield.TextInputEditText;

import ui.DialogActionListener;

/**
 * A one-field input dialog. The code dialog (title, button label, icon) hands the code to a
 * TextCallback; the rename dialog (current base name) hands the new name to a NameCallback.
 * Confirm is android.R.id.button1, cancel android.R.id.button2, the field android.R.id.edit;
 * cancel reports null.
 */
public final class DialogHolder {
    /**
     * A shared kind-0 instance with no dialog, builder values or request values set.
     */
    public static final DialogHolder DEFAULT = new DialogHolder(0);

    public int kind;
    public Object callback;
    public Object dialog;
    public EditText input;
    // Builder role (PersistedEvent.builder()): backend name, priority, extras.
    public String backendName;
    public priorities.EventPriority priority;
    public byte[] value;
    // Request-holder role (MultiTaskRunner.sendRequest): URL, API key, request.
    public Object url, extra, payload;

    public DialogHolder(int kind) {
        this.kind = kind;
    }

    /** The code dialog: digits only, shown as a password. */
    public DialogHolder(Activity activity, String title, String actionLabel, int iconRes) {
        // The code dialog passes submitKind 1 and the rename dialog passes 0; in build, 1 maps
        // cancel to SettingsClickListener kind 1 and any other value to kind 4.
        this.kind = 1;
        build(activity, title, null, actionLabel, iconRes, 1);
        // The input type is set after build because build creates the field; a number-password
        // field masks digits and brings up a numeric keyboard.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /** The rename dialog, filled with the current base name. */
    public DialogHolder(Activity activity, String name) {
        this.kind = 4;
        // No title and no icon (0), with the system OK string as the confirm label.
        build(activity, null, name, activity.getString(android.R.string.ok), 0, 0);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void build(Activity activity, String title, String text, String actionLabel, int iconRes, int submitKind) {
        Context context = activity;
        AppCompatDialog dialog = new AppCompatDialog(context);
        this.dialog = dialog;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // An iconRes of 0 adds no icon view, so the rename dialog starts with its field.
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setId(android.R.id.icon);
            icon.setImageResource(iconRes);
            root.addView(icon);
        }
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setId(android.R.id.title);
            titleView.setTextSize(20);
            titleView.setText(title);
            root.addView(titleView);
        }
        TextInputEditText field = new TextInputEditText(context);
        field.setId(android.R.id.edit);
        field.setSingleLine(true);
        if (text != null) {
            field.setText(text);
            // Places the cursor after the prefilled name, so "memo" puts it at index 4 and typing
            // appends.
            field.setSelection(text.length());
        }
        this.input = field;
        root.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(android.view.Gravity.END);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        // SettingsClickListener kind 1 reports null to a TextCallback, kind 4 to a NameCallback.
        cancel.setOnClickListener(new SettingsClickListener(this, submitKind == 1 ? 1 : 4));
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText(actionLabel);
        confirm.setOnClickListener(new DialogActionListener(submitKind, activity, this));
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        // Not cancelable, so back presses and outside touches do nothing and only the two buttons
        // close it.
        dialog.setCancelable(false);
    }

    public DialogHolder setName(String name) {
        // Null is rejected here, so build only has to report properties that were never set.
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public app.persistence.PersistedEvent build() {
        // Missing names accumulate: with neither set, the message reads "Missing required
        // properties: backendName priority". value may stay null.
        String missing = backendName == null ? " backendName" : "";
        if (priority == null) {
            missing += " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new app.persistence.PersistedEvent(backendName, priority, value);
    }

    /**
     * Valid only on an instance made by a UI constructor, since the other roles leave dialog null.
     */
    public void show() {
        ((AppCompatDialog) dialog).show();
    }

    public void dismiss() {
        ((AppCompatDialog) dialog).dismiss();
    }
}

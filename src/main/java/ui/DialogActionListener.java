package ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialogs.DialogHolder;

/**
 * The confirm button of a DialogHolder: kind 1 hands the typed text to a TextCallback, kind 0 the
 * typed name to a NameCallback. Empty input keeps the dialog open.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final DialogHolder holder;

    public DialogActionListener(int kind, Activity activity, DialogHolder holder) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String text = holder.input.getText() == null ? "" : holder.input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        try {
            ((Dialog) holder.dialog).dismiss();
        } catch (Exception ignored) {
        }
        if (kind == 1) {
            ((TextCallback) holder.callback).onTextSubmitted(text);
        } else {
            ((NameCallback) holder.callback).onNameEntered(text);
        }
    }
}

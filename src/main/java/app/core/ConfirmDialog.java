/*
 * Builds a small dialog in code and reports the tapped button, or a cancel, to the ChoiceListener
 * in listener. Callers assign listener after construction. The class also has two unrelated roles,
 * each selected by its constructor: a future callback that completes a Completer, and an API
 * descriptor holding a name, a client builder and a key. Each constructor fills only its own
 * role's fields and leaves the others null.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import services.ClientBuilder;

import ui.ChoiceListener;

/**
 * A title, a message and up to two buttons. The last label's button (android.R.id.button1) reports
 * choice 1, the other label's (android.R.id.button2, left out when its label is null) choice 0,
 * and cancelling a cancelable dialog reports -1.
 */
public final class ConfirmDialog implements futures.FutureCallback {
    public ChoiceListener listener;
    public AppCompatDialog dialog;
    // Kind 29: the ProcessCameraProvider init callback completing this completer.
    public app.futures.Completer completer;
    // The fetch that MultiTaskRunner kind 2 runs in the background.
    public java.util.concurrent.Callable<Object> fetch;

    public ConfirmDialog(int kind, app.futures.Completer completer, Object cameraX) {
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        // Success completes the completer with null and discards the future's result.
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failure passes the throwable on unchanged, so the completer's waiters see the original
        // cause.
        completer.setException(throwable);
    }
    // API descriptor role (TelemetryClient.API): a name, the client builder and the client key.
    public String name;
    public ClientBuilder clientBuilder;
    public z2.i clientKey;

    public ConfirmDialog(String name, ClientBuilder clientBuilder, z2.i clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public ConfirmDialog(Context context, String title, String message, String otherLabel, String confirmLabel, boolean cancelable) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        this.dialog = dialog;
        // The 16dp padding is converted to pixels, for example 32 px at density 2.0; half of it
        // spaces the message above and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(20);
        titleView.setText(title);
        root.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(android.view.Gravity.END);
        // A null other label gives a single-button dialog, which is how the browser's SSL notice
        // is shown.
        if (otherLabel != null) {
            buttons.addView(button(context, android.R.id.button2, otherLabel, 0));
        }
        buttons.addView(button(context, android.R.id.button1, confirmLabel, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Cancel covers the back press and, when cancelable, an outside touch, and reports -1
        // through the same path as the buttons.
        dialog.setOnCancelListener(d -> choose(-1));
    }

    private Button button(Context context, int id, String label, int choice) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(label);
        // dismiss does not fire the cancel listener, so a tap reports only its own choice and
        // never also -1.
        button.setOnClickListener((View v) -> {
            dialog.dismiss();
            choose(choice);
        });
        return button;
    }

    private void choose(int choice) {
        // With no listener set, the choice is dropped.
        if (listener != null) {
            listener.onChoice(choice);
        }
    }

    public void show() {
        // The listener should be set before show, or choices made in the meantime are lost.
        dialog.show();
    }
}

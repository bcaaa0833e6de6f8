/*
 * Handles the answer on the dialog that VoiceActivityHandler shows after a refused permission
 * result. Choice 0 shows this.dialog again and opens the system settings page for this app, and
 * choice 1 calls startRecording. Both kinds run the same steps, and any other choice does nothing.
 */
package app.calculator.handlers;

import app.core.ConfirmDialog;
import ui.ChoiceListener;

import android.content.Intent;
import android.net.Uri;

import chaskaforyou.apps.calculatoractions.VoiceActivity;

public final class PermissionDialogListener
implements ChoiceListener {
    /**
     * VoiceActivityHandler passes 0 or 1 depending on which dialog message it showed; both values
     * lead to the same handling.
     */
    public final int kind;
    public final VoiceActivity activity;
    public final ConfirmDialog dialog;

    public PermissionDialogListener(VoiceActivity voiceActivity, ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.activity = voiceActivity;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onChoice(int which) {
        VoiceActivity voiceActivity = this.activity;
        switch (this.kind) {
            default: {
                if (which == 0) {
                    this.dialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    // A package URI built with Uri.fromParts names this app, so the settings
                    // screen opens on this app's details page.
                    intent.setData(Uri.fromParts("package", voiceActivity.getPackageName(), null));
                    voiceActivity.startActivity(intent);
                    return;
                }
                if (which == 1) {
                    voiceActivity.startRecording();
                    return;
                }
            }
            case 0: {
                if (which == 0) {
                    this.dialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", voiceActivity.getPackageName(), null));
                    voiceActivity.startActivity(intent);
                    return;
                }
                if (which == 1) {
                    voiceActivity.startRecording();
                    return;
                }
            }
        }
    }
}

/*
 * Routes the voice recorder screen's button taps by kind. 0 finishes the activity. 1 opens a
 * dialog about the voice_recorder preference. 2 starts recording only if the record permission is
 * already held. 3 stops the recording service. Any other kind opens a web page through an
 * ACTION_VIEW intent.
 */
package app.calculator.handlers;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import permissions.PermissionUtil;
import app.dialogs.DialogHolder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import chaskaforyou.apps.calculatoractions.VoiceActivity;
import chaskaforyou.apps.calculatoractions.service.VoiceRecordingService;

public final class VoiceActivityClickListener
implements View.OnClickListener {
    public final int kind;
    public final VoiceActivity activity;

    public VoiceActivityClickListener(VoiceActivity voiceActivity, int kind) {
        this.kind = kind;
        this.activity = voiceActivity;
    }

    @Override
    public final void onClick(View view) {
        VoiceActivity voiceActivity = this.activity;
        switch (this.kind) {
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://developer.example/apps/calculator-actions/legal/"));
                voiceActivity.startActivity(intent);
                break;
            }
            case 3: {
                // Stopping shows loading, disables settingsCard and halts the tick loop before it
                // asks the service to stop; VoiceActivityHandler.onRecordingStatus enables the
                // card again.
                voiceActivity.helper.showLoading();
                voiceActivity.settingsCard.setEnabled(false);
                voiceActivity.handler.removeCallbacks(voiceActivity.tickRunnable);
                voiceActivity.titleText.setVisibility(0);
                voiceActivity.titleText.setText(voiceActivity.getString(2131951972));
                voiceActivity.durationText.setText("");
                Intent intent = new Intent(voiceActivity, VoiceRecordingService.class);
                // The stop action goes through startForegroundService to the same service that
                // VoiceActivityHandler starts with the start action.
                intent.setAction("chaskaforyou.apps.calculatoractions.stop");
                voiceActivity.startForegroundService(intent);
                break;
            }
            case 2: {
                // Without the permission, this tap does nothing.
                if (PermissionUtil.hasRecordPermission(voiceActivity)) {
                    voiceActivity.startRecording();
                }
                break;
            }
            case 1: {
                // When the key is present, the dialog's listener is VoiceActivityHandler, whose
                // onChoice(1) removes the key; the 5 passed to it only selects a kind. Otherwise a
                // DialogHolder with an ActionDispatcher callback is shown.
                if (voiceActivity.appPrefs.prefs.contains("voice_recorder")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(voiceActivity, voiceActivity.getString(2131952019), voiceActivity.getString(2131951956), voiceActivity.getString(2131951669), voiceActivity.getString(2131951954), true);
                    confirmDialog.listener = new VoiceActivityHandler(voiceActivity, 5);
                    confirmDialog.show();
                    break;
                }
                DialogHolder dialogHolder = new DialogHolder(voiceActivity, voiceActivity.getString(2131952019), voiceActivity.getString(2131951979), 2131230915);
                dialogHolder.callback = new ActionDispatcher(16, voiceActivity, dialogHolder);
                dialogHolder.show();
                break;
            }
            case 0: {
                voiceActivity.finish();
            }
        }
    }
}

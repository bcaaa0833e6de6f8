/*
 * Gathers the voice recorder screen's callbacks in one class, where kind tells its uses apart in
 * onToggled and g. Recording starts through startRecording after a permission answer, or through
 * the service start action when a toggle reports success. Status codes then switch between
 * startCard and recordingsView, reload the list, and show any waiting pendingTask. List taps open
 * a recording or its RecordingMenuListener popup. An export result hands recordingFolder and the
 * chosen URI to ContentInfoPair, with a kind 4 instance as its listener.
 */
package app.calculator.handlers;

import app.core.ConfirmDialog;
import app.ui.list.OnItemActionListener;
import callbacks.MenuItemListener;
import util.FileProviderUtil;
import app.model.CalcItem;
import content.ContentInfoPair;
import ui.ChoiceListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import chaskaforyou.apps.calculatoractions.VoiceActivity;
import chaskaforyou.apps.calculatoractions.service.VoiceRecordingService;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VoiceActivityHandler
implements ActivityResultCallback, MenuItemListener, ChoiceListener, OnItemActionListener {
    /**
     * Chooses the branch in onToggled and g; onActionClick, onRecordingStatus and onChoice ignore
     * it.
     */
    public final int kind;
    public final VoiceActivity activity;

    public VoiceActivityHandler(VoiceActivity voiceActivity, int kind) {
        this.kind = kind;
        this.activity = voiceActivity;
    }

    @Override
    public final void onActionClick(View view, int action, int position) {
        VoiceActivity voiceActivity = this.activity;
        // position indexes fileAdapter.items directly and the item is cast to CalcItem, so an
        // out-of-range position throws before either action runs.
        CalcItem calcItem = (CalcItem) voiceActivity.fileAdapter.items.get(position);
        // Action 0 opens the file in another app through its FileProvider URI with read
        // permission, and action 1 anchors the recording popup menu on the tapped view; other
        // actions do nothing.
        if (action == 0) {
            Uri uri = FileProvider.getUriForFile(voiceActivity, voiceActivity.getPackageName() + ".provider", calcItem.file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(1);
            intent.setDataAndType(uri, FileProviderUtil.getMimeType(voiceActivity, uri));
            try {
                voiceActivity.startActivity(intent);
            }
            catch (Exception exception) {
                Toast.makeText(voiceActivity, voiceActivity.getString(2131951896), 0).show();
            }
        } else if (action == 1) {
            PopupMenu popupMenu = new PopupMenu(voiceActivity, view);
            popupMenu.m(2131689473);
            popupMenu.t = new RecordingMenuListener(voiceActivity, calcItem);
            MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.popup;
            // As in the browser menu, the popup is shown only when b() is false, and a null e
            // throws.
            if (!popupHelper.b()) {
                if (popupHelper.e == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.d(0, 0, false, false);
            }
        }
    }

    public final void onRecordingStatus(int status, File file) {
        VoiceActivity voiceActivity = this.activity;
        // Every status enables settingsCard again; only -1 and 2 change what the screen shows.
        voiceActivity.settingsCard.setEnabled(true);
        if (status == -1) {
            voiceActivity.helper.hideLoading();
            // A null file on -1 adds a toast, but the screen still switches back to startCard and
            // reloads the list.
            if (file == null) {
                Toast.makeText(voiceActivity, voiceActivity.getString(2131951727), 0).show();
            }
            voiceActivity.recordingsView.setVisibility(8);
            voiceActivity.startCard.setVisibility(0);
            voiceActivity.loadRecordings();
            // A waiting pendingTask is shown with an AdEventHandler as its callback.
            if (voiceActivity.pendingTask != null) {
                voiceActivity.pendingTask.setCallback(new AdEventHandler(voiceActivity, 3));
                voiceActivity.pendingTask.show(voiceActivity);
            }
        } else if (status == 2) {
            voiceActivity.startCard.setVisibility(8);
            voiceActivity.recordingsView.setVisibility(0);
            voiceActivity.helper.hideLoading();
            // The next interstitial loads here only when none is waiting. When one is waiting,
            // status -1 shows it and hands it its own follow-up instead.
            if (voiceActivity.pendingTask == null) {
                voiceActivity.taskRunner.execute(new TimerResumeTask(voiceActivity, 3));
            }
        }
    }

    @Override
    public final void onToggled(boolean success) {
        VoiceActivity voiceActivity = this.activity;
        switch (this.kind) {
            default: {
                // The kind 4 instance handed to ContentInfoPair.copyToUri takes this branch, which
                // hides the loading and reports the outcome with one of two toasts.
                if (success) {
                    voiceActivity.helper.hideLoading();
                    Toast.makeText(voiceActivity, voiceActivity.getString(2131951738), 0).show();
                    break;
                }
                voiceActivity.helper.hideLoading();
                Toast.makeText(voiceActivity, voiceActivity.getString(2131951737), 0).show();
                break;
            }
            case 3: {
                if (success) {
                    // On success it shows loading, sends the start action to the service and stops
                    // any running tick loop. A throwaway single-thread executor then runs
                    // TimerTickRunnable kind 0, which posts tickRunnable back to the handler.
                    // shutdown lets that queued task finish before the thread ends. A false result
                    // does nothing.
                    voiceActivity.helper.showLoading();
                    Intent intent = new Intent(voiceActivity, VoiceRecordingService.class);
                    intent.setAction("chaskaforyou.apps.calculatoractions.start");
                    voiceActivity.startForegroundService(intent);
                    voiceActivity.handler.removeCallbacks(voiceActivity.tickRunnable);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new TimerTickRunnable(voiceActivity, 0));
                    executor.shutdown();
                }
            }
        }
    }

    @Override
    public final void onChoice(int which) {
        VoiceActivity voiceActivity = this.activity;
        // Only choice 1 acts: it removes voice_recorder with apply(), which writes asynchronously,
        // and resets recorderToggle's image.
        if (which == 1) {
            SharedPreferences.Editor editor = voiceActivity.appPrefs.editor;
            editor.remove("voice_recorder");
            editor.apply();
            voiceActivity.recorderToggle.setImageResource(2131230925);
            return;
        }
    }

    @Override
    public final void g(Object result) {
        VoiceActivity voiceActivity = this.activity;
        switch (this.kind) {
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                // Any value but -1 in o, or a null p, ends here before loading is shown.
                if (activityResult.o != -1) return;
                Intent data = activityResult.p;
                if (data == null) return;
                voiceActivity.helper.showLoading();
                Uri uri = data.getData();
                // recordingFolder was set to the recording's file before the picker opened; the
                // kind 4 listener ends the loading state in onToggled.
                new ContentInfoPair(new VoiceActivityHandler(voiceActivity, 4), 13).copyToUri(voiceActivity, voiceActivity.recordingFolder, uri);
                return;
            }
            // Kind 1 ignores the result and starts recording.
            case 1: {
                voiceActivity.startRecording();
                return;
            }
            case 0: {
                // Kind 0 and the default branch differ only in the dialog message and in the
                // PermissionDialogListener kind, 0 or 1; a null result fails when unboxed in the
                // if.
                Boolean granted = (Boolean) result;
                if (granted) {
                    voiceActivity.startRecording();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(voiceActivity, voiceActivity.getString(2131951926), voiceActivity.getString(2131951988), voiceActivity.getString(2131951917), voiceActivity.getString(2131951675), true);
                confirmDialog.listener = new PermissionDialogListener(voiceActivity, confirmDialog, 0);
                confirmDialog.show();
                return;
            }
            default: {
                Boolean granted = (Boolean) result;
                if (granted) {
                    voiceActivity.startRecording();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(voiceActivity, voiceActivity.getString(2131951926), voiceActivity.getString(2131951824), voiceActivity.getString(2131951917), voiceActivity.getString(2131951675), true);
                confirmDialog.listener = new PermissionDialogListener(voiceActivity, confirmDialog, 1);
                confirmDialog.show();
            }
        }
    }
}

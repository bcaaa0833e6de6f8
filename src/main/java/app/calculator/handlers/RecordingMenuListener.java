/*
 * Acts on one saved recording, the CalcItem given at construction, from that recording's popup
 * menu. The menu can open the recording in another app or export it through a create-document
 * picker. It can also rename the recording through a DialogHolder, or move it to trash. The trash
 * path shows loading and hands a fresh RecordingMenuListener to ContentInfoPair.copyToTrash. That
 * listener's onToggled hides the loading, shows a toast and reloads the list, and deletes the
 * original file first when success is true.
 */
package app.calculator.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import chaskaforyou.apps.calculatoractions.VoiceActivity;

import java.io.File;

import androidx.appcompat.widget.PopupMenu;
import callbacks.MenuItemListener;
import util.FileProviderUtil;
import content.ContentInfoPair;
import app.model.CalcItem;
import app.dialogs.DialogHolder;

public final class RecordingMenuListener
implements PopupMenu.OnMenuItemClickListener,
MenuItemListener {
    public final VoiceActivity activity;
    public final CalcItem recording;

    public RecordingMenuListener(VoiceActivity voiceActivity, CalcItem calcItem) {
        this.activity = voiceActivity;
        this.recording = calcItem;
    }

    @Override
    public final void onToggled(boolean success) {
        CalcItem calcItem = this.recording;
        VoiceActivity voiceActivity = this.activity;
        // On success the original file is deleted, and any exception from delete is swallowed, so
        // the toast and reload still run.
        if (success) {
            try {
                calcItem.file.delete();
            }
            catch (Exception exception) {
                // empty catch block
            }
            voiceActivity.helper.hideLoading();
            Toast.makeText(voiceActivity, voiceActivity.getString(2131951739), 0).show();
            voiceActivity.loadRecordings();
            return;
        }
        voiceActivity.helper.hideLoading();
        Toast.makeText(voiceActivity, voiceActivity.getString(2131951728), 0).show();
        voiceActivity.loadRecordings();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VoiceActivity voiceActivity = this.activity;
        int itemId = menuItem.getItemId();
        CalcItem calcItem = this.recording;
        if (itemId == 2131362202) {
            // The content URI uses the FileProvider authority packageName + ".provider", which has
            // to match a provider declared for this app or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(voiceActivity, voiceActivity.getPackageName() + ".provider", calcItem.file);
            Intent intent = new Intent("android.intent.action.VIEW");
            // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent.setFlags(1);
            intent.setDataAndType(uri, FileProviderUtil.getMimeType(voiceActivity, uri));
            try {
                voiceActivity.startActivity(intent);
            }
            catch (Exception exception) {
                // If the activity cannot start, for example because no app handles the type, a
                // toast is shown instead of the exception escaping.
                Toast.makeText(voiceActivity, voiceActivity.getString(2131951896), 0).show();
            }
        } else if (menuItem.getItemId() == 2131362027) {
            // recordingFolder holds the source file until the picker returns; VoiceActivityHandler
            // kind 2 reads it to copy the file into the chosen URI.
            voiceActivity.recordingFolder = calcItem.file;
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("audio/mp3");
            // The suggested document name is the recording's current file name.
            intent.putExtra("android.intent.extra.TITLE", voiceActivity.recordingFolder.getName());
            voiceActivity.createFileLauncher.launch(intent);
        } else {
            if (menuItem.getItemId() == 2131362254) {
                File file = calcItem.file;
                String name = file.getName();
                String extension = null;
                // The name is split at its last dot: "memo.2.mp3" gives "memo.2" to edit and the
                // extension "mp3". A name without a dot is shown whole, and extension stays null.
                if (name.contains(".")) {
                    try {
                        extension = name.substring(name.lastIndexOf(".") + 1);
                    }
                    catch (Exception exception) {
                        // empty catch block
                    }
                    name = name.substring(0, name.lastIndexOf("."));
                }
                DialogHolder dialogHolder = new DialogHolder(voiceActivity, name);
                // ActionCallback receives the file and the split-off extension along with the
                // dialog it serves.
                dialogHolder.callback = new ActionCallback(voiceActivity, calcItem, dialogHolder, file, extension, 2);
                dialogHolder.show();
                return true;
            }
            if (menuItem.getItemId() == 2131361959) {
                voiceActivity.helper.showLoading();
                // A new listener bound to the same activity and recording, not this instance, is
                // given to ContentInfoPair.
                new ContentInfoPair(new RecordingMenuListener(voiceActivity, calcItem), 13).copyToTrash(voiceActivity, calcItem.file);
                return true;
            }
            return false;
        }
        // Open and export reach this point and report the item as handled.
        return true;
    }
}

package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.calculator.handlers.RecordingMenuListener;
import app.calculator.handlers.TimerTickRunnable;
import app.calculator.handlers.VoiceActivityHandler;
import app.model.CalcItem;
import chaskaforyou.apps.calculatoractions.service.VoiceRecordingService;
import content.ContentInfoPair;
import prefs.SettingsStore;
import recorder.RecordingSession;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    private VoiceActivity open(boolean micAllowed) {
        RecordingSession.getInstance().running = false;
        if (micAllowed) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        return Robolectric.buildActivity(VoiceActivity.class).setup().get();
    }

    private static void submit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void startTickStopAndTheListHoldsTheRecording() {
        VoiceActivity voice = open(true);
        voice.findViewById(R.id.voice_start).performClick();
        Intent start = shadowOf(voice).getNextStartedService();
        assertEquals("chaskaforyou.apps.calculatoractions.start", start.getAction());
        ServiceController<VoiceRecordingService> service = Robolectric.buildService(VoiceRecordingService.class, start).create().startCommand(0, 1);
        assertTrue(RecordingSession.getInstance().running);
        assertEquals(View.VISIBLE, voice.recordingsView.getVisibility());
        assertEquals(View.GONE, voice.startCard.getVisibility());

        RecordingSession.getInstance().startTime = System.currentTimeMillis() - 65_000;
        new TimerTickRunnable(voice, 1).run();
        assertEquals("00:01:05", voice.titleText.getText().toString());
        assertEquals("58m 55s left", voice.durationText.getText().toString());

        voice.findViewById(R.id.voice_stop).performClick();
        assertEquals(voice.getString(R.string.saving_recording), voice.titleText.getText().toString());
        Intent stop = shadowOf(voice).getNextStartedService();
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(RecordingSession.getInstance().running);
        assertEquals(View.VISIBLE, voice.startCard.getVisibility());
        assertEquals(1, voice.fileAdapter.items.size());
        File saved = ((CalcItem) voice.fileAdapter.items.get(0)).file;
        assertTrue(saved.getName().endsWith(".m4a") && saved.exists());
        // the interstitial loaded with the screen is shown after the stop and dropped when closed
        assertNull(voice.pendingTask);
    }

    @Test
    public void withoutTheMicrophoneTheClickAsksAndARefusalOffersSettings() {
        VoiceActivity voice = open(false);
        voice.findViewById(R.id.voice_start).performClick();
        assertNull(shadowOf(voice).getNextStartedService());
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);
        new VoiceActivityHandler(voice, 6).g(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button2).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(voice).getNextStartedActivity().getAction());
    }

    @Test
    public void recorderCodeRefusesACodeInUseThenSavesAndRemoves() {
        VoiceActivity voice = open(true);
        SettingsStore codes = new SettingsStore(voice);
        codes.editor.putString("hidden_tools", "1234").commit();
        voice.settingsCard.performClick();
        submit("1234");
        assertEquals(voice.getString(R.string.code_in_use), ShadowToast.getTextOfLatestToast());
        assertFalse(codes.prefs.contains("voice_recorder"));
        voice.settingsCard.performClick();
        submit("5678");
        assertEquals("5678", codes.prefs.getString("voice_recorder", null));
        assertEquals(R.drawable.ic_lock, shadowOf(voice.recorderToggle.getDrawable()).getCreatedFromResId());
        voice.settingsCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(codes.prefs.contains("voice_recorder"));
    }

    @Test
    public void recordingMenuExportsRenamesAndMovesToTrash() throws Exception {
        VoiceActivity voice = open(true);
        File folder = VoiceActivity.recordingsDir(voice);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "talk.m4a"))) {
            out.write("audio".getBytes());
        }
        voice.loadRecordings();
        CalcItem item = (CalcItem) voice.fileAdapter.items.get(0);
        new RecordingMenuListener(voice, item).onMenuItemClick(new RoboMenuItem(R.id.menu_export));
        Intent pick = shadowOf(voice).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.CREATE_DOCUMENT", pick.getAction());
        File target = new File(voice.getCacheDir(), "copy.m4a");
        shadowOf(voice).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        assertEquals("audio", new String(Files.readAllBytes(target.toPath())));
        assertEquals(voice.getString(R.string.export_done), ShadowToast.getTextOfLatestToast());

        new RecordingMenuListener(voice, item).onMenuItemClick(new RoboMenuItem(R.id.menu_rename));
        submit("meeting");
        File renamed = new File(folder, "meeting.m4a");
        assertTrue(renamed.exists() && !item.file.exists());

        voice.loadRecordings();
        new RecordingMenuListener(voice, (CalcItem) voice.fileAdapter.items.get(0)).onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        assertFalse(renamed.exists());
        assertTrue(new File(ContentInfoPair.trashFolder(voice), "meeting.m4a").exists());
        assertTrue(voice.fileAdapter.items.isEmpty());
    }
}

/*
 * Robolectric tests drive the voice recorder screen through its views, dialogs and shadowed system
 * services. The recording service is built by hand from each intent the activity starts, so every
 * start and stop is applied by a startCommand call. Ticks are checked by advancing the main
 * looper, and the held interstitial ad is checked around each stop. The other tests cover the
 * microphone permission path, the access code kept in preferences, and the recording menu.
 */
package chaskaforyou.apps.calculatoractions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.RecordingMenuListener;
import app.calculator.handlers.TimerTickRunnable;
import app.calculator.handlers.VoiceActivityHandler;
import app.model.CalcItem;

import chaskaforyou.apps.calculatoractions.service.VoiceRecordingService;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import content.ContentInfoPair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsStore;

import recorder.RecordingSession;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    /**
     * The grant must come before the build, because setup() already runs create, start and resume;
     * with false the permission stays ungranted.
     */
    private VoiceActivity open(boolean micAllowed) {
        if (micAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        return Robolectric.buildActivity(VoiceActivity.class).setup().get();
    }

    /**
     * A dialog must already be showing: this types into the latest dialog's standard edit field
     * and presses its positive button.
     */
    private static void submit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    // Waits for the recording's background starts and its first running tick, then each tick flips the elapsed time's blink.
    private static void ticksAlternate(VoiceActivity voice) throws Exception {
        // Fails unless a task queued on taskRunner runs within 5 seconds.
        CountDownLatch queued = new CountDownLatch(1);
        voice.taskRunner.execute(queued::countDown);
        assertTrue(queued.await(5, TimeUnit.SECONDS));
        // Polls at most 500 times, 10 ms apart, for about 5 seconds in all; running out does not
        // fail here, but the blink checks below would then see no change.
        for (int i = 0; i < 500 && !voice.handler.hasCallbacks(voice.tickRunnable); i++) Thread.sleep(10);
        // Three 500 ms steps: the first only records the visibility, and each later step must
        // change it.
        for (int i = 0; i < 3; i++) {
            int shown = voice.titleText.getVisibility();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(i == 0 || shown != voice.titleText.getVisibility());
        }
    }

    @Test
    public void twoRecordingsTickOneChainAndEachStopShowsAnInterstitial() throws Exception {
        // The flag and the nulled statics are set before open(), since setup() builds the
        // activity; an interstitial is then expected to be held already.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads-settgs", 0).edit().putBoolean("ads_shown", true).commit();
        AdsPurchaseManager.adsInstance = null;
        AdsPurchaseManager.purchaseInstance = null;
        VoiceActivity voice = open(true);
        assertNotNull(voice.pendingTask);
        voice.findViewById(R.id.voice_start).performClick();
        // Robolectric does not run started services, so one is built from the queued intent with
        // startId 1, and later intents go to this same instance.
        ServiceController<VoiceRecordingService> service = Robolectric.buildService(VoiceRecordingService.class, shadowOf(voice).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(RecordingSession.getInstance().running);
        assertEquals(View.VISIBLE, voice.recordingsView.getVisibility());
        ticksAlternate(voice);

        // Backdates the start by 65.5 s and runs one tick by hand: 65.5 s shows as 00:01:05, and
        // 3,600 − 65.5 = 3,534.5 s gives 58m 54s, which fits a one-hour limit with part seconds
        // cut off.
        RecordingSession.getInstance().startTime = System.currentTimeMillis() - 65_500;
        new TimerTickRunnable(voice, 1).run();
        assertEquals("00:01:05", voice.titleText.getText().toString());
        assertEquals("58m 54s left", voice.durationText.getText().toString());

        voice.findViewById(R.id.voice_stop).performClick();
        // The saving text must appear on the click itself, before the service gets the stop
        // intent.
        assertEquals(voice.getString(R.string.saving_recording), voice.titleText.getText().toString());
        service.withIntent(shadowOf(voice).getNextStartedService()).startCommand(0, 2);
        assertFalse(RecordingSession.getInstance().running);
        assertEquals(View.VISIBLE, voice.startCard.getVisibility());
        // The saved file is the adapter's first item and keeps the .m4a extension; the held ad is
        // gone after the stop.
        assertTrue(((CalcItem) voice.fileAdapter.items.get(0)).file.getName().endsWith(".m4a"));
        assertNull(voice.pendingTask);

        // While a second recording runs, the activity must load a new interstitial, kept here to
        // check after the stop.
        voice.findViewById(R.id.voice_start).performClick();
        service.withIntent(shadowOf(voice).getNextStartedService()).startCommand(0, 3);
        ticksAlternate(voice);
        InterstitialAd loadedWhileRecording = voice.pendingTask;
        assertNotNull(loadedWhileRecording);
        voice.findViewById(R.id.voice_stop).performClick();
        service.withIntent(shadowOf(voice).getNextStartedService()).startCommand(0, 4);
        assertNotNull(loadedWhileRecording.callback);
        assertNull(voice.pendingTask);
    }

    @Test
    public void withoutTheMicrophoneTheClickAsksAndARefusalOffersSettings() {
        VoiceActivity voice = open(false);
        voice.findViewById(R.id.voice_start).performClick();
        assertNull(shadowOf(voice).getNextStartedService());
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);
        // Calls g(false) on a handler built with 6; the test expects this to leave a dialog whose
        // negative button opens the app's details settings.
        new VoiceActivityHandler(voice, 6).g(false);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(voice).getNextStartedActivity().getAction());
    }

    @Test
    public void recorderCodeRefusesACodeInUseThenSavesAndRemoves() {
        VoiceActivity voice = open(true);
        SettingsStore codes = new SettingsStore(voice);
        // With 1234 already stored under hidden_tools, submitting the same code must give the
        // code_in_use toast.
        codes.editor.putString("hidden_tools", "1234").commit();
        voice.settingsCard.performClick();
        submit("1234");
        assertEquals(voice.getString(R.string.code_in_use), ShadowToast.getTextOfLatestToast());
        voice.settingsCard.performClick();
        submit("5678");
        assertEquals("5678", codes.prefs.getString("voice_recorder", null));
        // With a code set, the next click shows a dialog whose positive button removes the
        // voice_recorder key.
        voice.settingsCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(codes.prefs.contains("voice_recorder"));
    }

    @Test
    public void recordingMenuExportsRenamesAndMovesToTrash() throws Exception {
        VoiceActivity voice = open(true);
        // Writes a five-byte file and reloads, so the adapter lists it as item 0.
        File folder = VoiceActivity.recordingsDir(voice);
        folder.mkdirs();
        Files.write(new File(folder, "talk.m4a").toPath(), "audio".getBytes());
        voice.loadRecordings();
        CalcItem item = (CalcItem) voice.fileAdapter.items.get(0);
        new RecordingMenuListener(voice, item).onMenuItemClick(new RoboMenuItem(R.id.menu_export));
        // The output stream registered for the chosen URI lets the test read what the activity
        // copies once RESULT_OK arrives with that URI.
        Intent pick = shadowOf(voice).getNextStartedActivityForResult().intent;
        Uri target = Uri.parse("content://documents/copy.m4a");
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        shadowOf(voice.getContentResolver()).registerOutputStream(target, sink);
        shadowOf(voice).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(target));
        assertEquals("audio", sink.toString());

        new RecordingMenuListener(voice, item).onMenuItemClick(new RoboMenuItem(R.id.menu_rename));
        submit("meeting");
        // Reloaded because the old item refers to talk.m4a; the rename keeps the extension, giving
        // meeting.m4a.
        voice.loadRecordings();
        // Delete moves the file into the trash folder, leaving the recordings folder and the
        // adapter empty.
        new RecordingMenuListener(voice, (CalcItem) voice.fileAdapter.items.get(0)).onMenuItemClick(new RoboMenuItem(R.id.menu_delete));
        assertTrue(new File(ContentInfoPair.trashFolder(voice), "meeting.m4a").exists());
        assertEquals(0, folder.list().length);
        assertTrue(voice.fileAdapter.items.isEmpty());
    }
}

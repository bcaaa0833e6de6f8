/*
 * Runs a recording through CameraActivity and CameraRecordingService, then tests the camera code
 * dialog. The activity's buttons only emit service intents, so the test feeds each intent to a
 * ServiceController itself. The service's static recording flag is polled because it does not turn
 * true at once. The code test seeds a notes code to check that a duplicate is refused.
 */
package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import chaskaforyou.apps.calculatoractions.service.CameraRecordingService;
import content.ContentInfoPair;
import prefs.SettingsStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraRecorderTest {
    @Test
    public void startInitialisesCameraXAndStopSavesTheVideoInTheVault() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.startButton.performClick();
        Intent start = shadowOf(camera).getNextStartedService();
        // startCommand takes flags 0 and start id 1; the stop intent later goes through the same
        // controller with id 2, so both intents reach one service instance.
        ServiceController<CameraRecordingService> service = Robolectric.buildService(CameraRecordingService.class, start).create().startCommand(0, 1);
        // Polls up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round
        // so posted work can run; on timeout the assertion below fails.
        for (int i = 0; i < 1000 && !CameraRecordingService.recording; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(CameraRecordingService.recording);
        assertEquals(camera.getString(R.string.media_camera_running), camera.statusText.getText().toString());

        camera.stopButton.performClick();
        service.withIntent(shadowOf(camera).getNextStartedService()).startCommand(0, 2);
        assertFalse(CameraRecordingService.recording);
        // The stopped recording must be the only file in the vault folder, one non-empty .mp4.
        File[] videos = ContentInfoPair.vaultFolder(camera).listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4") && videos[0].length() > 0);
        assertNull(camera.interstitialAd);
    }

    @Test
    public void cameraCodeRefusesADuplicateAndIsRemoved() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SettingsStore codes = new SettingsStore(camera);
        // 42 already belongs to notes, so the first entry is refused with code_in_use, and the
        // loop's second entry, 77, is saved under camera.
        codes.editor.putString("notes", "42").commit();
        for (String code : new String[]{"42", "77"}) {
            camera.findViewById(R.id.camera_code_card).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(android.R.id.edit)).setText(code);
            dialog.findViewById(android.R.id.button1).performClick();
        }
        assertEquals(camera.getString(R.string.code_in_use), ShadowToast.getTextOfLatestToast());
        assertEquals("77", codes.prefs.getString("camera", null));
        // With a camera code saved, opening the card and pressing the positive button without
        // typing removes the key altogether.
        camera.findViewById(R.id.camera_code_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(codes.prefs.contains("camera"));
    }
}

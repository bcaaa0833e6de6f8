/*
 * Robolectric tests for three roles that AdsPurchaseManager takes depending on the constructor
 * used: a metering session built from camera output sizes and a display size, a repository that
 * force-closes stale sessions, and an audio encoder config builder. Each test reads its results
 * back from the generic fields primaryState through extraState and contextOrListener.
 */
package app.ads;

import android.util.Size;

import androidx.camera.camera2.internal.DisplayInfoManager;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.AudioEncoderConfig;

import camera.RepositoryExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTest {

    /**
     * The helper builds a session from the given sizes under key 34 and the given preview size,
     * passes no reset callback, and returns the size chosen into tertiaryState.
     */
    private static Size meteringSize(Size preview, Size... sizes) {
        CameraCharacteristicsCompat camera = new CameraCharacteristicsCompat();
        camera.outputSizes.put(34, sizes);
        return (Size) new AdsPurchaseManager(camera, new DisplayInfoManager(preview), null).tertiaryState;
    }

    @Test
    public void meteringSessionTakesTheLargestSizeWithinThePreviewBudget() {
        int[] resets = {0};
        CameraCharacteristicsCompat camera = new CameraCharacteristicsCompat();
        camera.outputSizes.put(34, new Size[]{new Size(1920, 1080), new Size(320, 240), new Size(640, 480), new Size(800, 600)});
        // With a 1920x1080 preview, the expected pick among 1920x1080, 320x240, 640x480 and
        // 800x600 is 640x480. The counter increments each time the session reports a reset.
        AdsPurchaseManager session = new AdsPurchaseManager(camera, new DisplayInfoManager(new Size(1920, 1080)), () -> resets[0]++);
        assertEquals(new Size(640, 480), session.tertiaryState);
        // The config is expected to use template type 1 with exactly one surface, the session's
        // contextOrListener.
        SessionConfig config = (SessionConfig) session.secondaryState;
        assertEquals(1, config.templateType);
        assertEquals(Arrays.asList(session.contextOrListener), config.surfaces);

        // An error rebuilds the config, closes the old listener and reports the reset.
        config.errorListener.onError(config, 0);
        // After onError, the session holds a new config, the old error listener is closed, and the
        // reset callback has run once.
        assertNotSame(config, session.secondaryState);
        assertTrue(config.errorListener.closed);
        assertEquals(1, resets[0]);

        // With a 700x500 preview, 320x240 is chosen over 800x600. When no size fits a 100x100
        // preview, the smaller 800x600 is chosen over 1024x768. A null size array yields 0x0.
        assertEquals(new Size(320, 240), meteringSize(new Size(700, 500), new Size(800, 600), new Size(320, 240)));
        assertEquals(new Size(800, 600), meteringSize(new Size(100, 100), new Size(1024, 768), new Size(800, 600)));
        assertEquals(new Size(0, 0), meteringSize(new Size(100, 100), (Size[]) null));
    }

    @Test
    public void precedingSessionsReleaseTheirSurfaces() {
        // primaryState and quaternaryState hold LinkedHashSets, so getAllItems is expected to list
        // first, second, then current in insertion order.
        AdsPurchaseManager repository = new AdsPurchaseManager(new RepositoryExecutor());
        SyncCaptureSession first = new SyncCaptureSession();
        SyncCaptureSession second = new SyncCaptureSession();
        SyncCaptureSession current = new SyncCaptureSession();
        DeferrableSurface held = new DeferrableSurface();
        first.k = new ArrayList<>(Arrays.asList(held));
        current.k = new ArrayList<>(Arrays.asList(new DeferrableSurface()));
        ((LinkedHashSet) repository.primaryState).addAll(Arrays.asList(first, second));
        ((LinkedHashSet) repository.quaternaryState).add(current);
        assertEquals(Arrays.asList(first, second, current), repository.getAllItems());

        // Every session before current is closed and first's held surface is closed. Current keeps
        // its one surface and stays open.
        repository.forceFinishCloseStaleSessions(current);
        assertTrue(held.closed);
        assertNull(first.k);
        assertTrue(first.u.closed && second.u.closed);
        assertFalse(current.u.closed);
        assertEquals(1, current.k.size());
    }

    @Test
    public void audioFormatNamesMissingPropertiesAndRefusesAacWithoutProfile() {
        // Only tertiaryState is set, so building reports the four missing properties in this
        // order: mimeType, inputTimebase, sampleRate, channelCount.
        AdsPurchaseManager builder = new AdsPurchaseManager(5);
        builder.tertiaryState = 128000;
        try {
            builder.buildAudioFormat();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: mimeType inputTimebase sampleRate channelCount", e.getMessage());
        }
        builder.contextOrListener = "audio/mp4a-latm";
        // A profile of -1 with the AAC mime type is refused. Setting it to 2 lets the build pass,
        // and the 2 shows up as the config's profile.
        builder.secondaryState = -1;
        builder.primaryState = Timebase.UPTIME;
        builder.quaternaryState = 44100;
        builder.extraState = 2;
        try {
            builder.buildAudioFormat();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Encoder mime set to AAC, but no AAC profile was provided.", e.getMessage());
        }
        builder.secondaryState = 2;
        AudioEncoderConfig format = builder.buildAudioFormat();
        assertEquals(2, format.profile);
        assertSame(Timebase.UPTIME, format.inputTimebase);
        assertEquals(44100, format.sampleRate);
    }
}

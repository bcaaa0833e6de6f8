/*
 * Robolectric tests of the dispatcher types ActionDispatcher, MultiTaskRunner and
 * ForwardingListener, which choose their behaviour from the target passed in and, in most
 * constructors, a kind number. attachCompleter either stores the completer on the target or
 * completes it, and returns a debug label. The tests also cover apply, onConfigChanged,
 * forwardResult and onChanged, plus ForwardingListener's fan-out. Futures are read through done
 * and failure, which wait at most five seconds, so a future that never completes fails the test
 * instead of hanging it.
 */
package app.core;

import androidx.camera.core.impl.DeferrableSurface;

import app.ads.CaptureSession;
import app.ads.FocusMeteringController;
import app.ads.RequestCompleteListener;
import app.ads.ResultCallback;
import app.ads.SessionConfigurer;
import app.ads.SyncCaptureSession;
import app.ads.ZslControl;
import app.audio.AudioSource;
import app.common.EventListener;
import app.common.ListenerEvent;
import app.common.ListenerNode;
import app.coroutines.Deferred;
import app.events.EventContext;
import app.futures.Completer;
import app.registry.EntryRegistry;
import app.surface.SettableFuture;

import camera.SurfaceClosedException;
import camera.VideoCaptureHolder;

import cameraprovider.CameraProviderLock;

import chaskaforyou.apps.calculatoractions.service.CameraRecordingService;

import concurrent.AsyncResult;

import content.ContentInfoPair;

import glutils.RenderMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import processor.SurfaceRenderer;

import renderer.GlRenderer;

import video.StreamUpdateCallback;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CameraPipelineTest {

    /**
     * A future still pending after five seconds throws TimeoutException out of the test.
     */
    private static Object done(AsyncResult future) throws Exception {
        return future.get(5, TimeUnit.SECONDS);
    }

    /**
     * This returns the cause of the ExecutionException. A successful result falls through to an
     * AssertionError, and a timeout propagates unchanged.
     */
    private static Throwable failure(AsyncResult future) throws Exception {
        try {
            done(future);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("future did not fail");
    }

    @Test
    public void initializeKindsCompleteOrKeepTheirCompleters() throws Exception {
        SurfaceRequestHolder request = new SurfaceRequestHolder(new ConfigInfo(true));
        AtomicReference<Object> slot = new AtomicReference<>();
        Completer kept = new Completer();
        // Kind 2 returns a label holding the request's hashCode and stores the completer in the
        // slot without completing it.
        assertEquals("SurfaceRequest-surface-recreation(" + request.hashCode() + ")",
                new ActionDispatcher(2, request, slot).attachCompleter(kept));
        assertSame(kept, slot.get());

        GlRenderer gl = new GlRenderer();
        // The renderer initializes through the returned future, which completes with null and sets
        // the initialized flag.
        assertNull(done(Completer.getFuture(new ActionDispatcher(gl, new RenderConfig()))));
        assertTrue(gl.state.initialized.get());
        SurfaceRenderer processor = new SurfaceRenderer();
        Completer processorInit = new Completer();
        assertEquals("Init GlRenderer", new ActionDispatcher(processor, new RenderConfig()).attachCompleter(processorInit));
        assertNull(done(processorInit.future));

        // The provider follows CameraX's own initialization.
        CameraXInitializer cameraX = new CameraXInitializer(Runnable::run);
        Completer provider = new Completer();
        assertEquals("ProcessCameraProvider-initializeCameraX",
                new ActionDispatcher(new CameraProviderLock(), cameraX).attachCompleter(provider));
        // Requesting the provider before CameraX has initialized fails with IllegalStateException.
        assertTrue(failure(provider.future) instanceof IllegalStateException);
        Completer init = new Completer();
        assertEquals("CameraX initInternal", new ActionDispatcher(0, cameraX,
                Robolectric.buildService(CameraRecordingService.class).get()).attachCompleter(init));
        assertTrue(cameraX.initialized);
        // With CameraX initialized and its init future assigned, the same provider request now
        // completes with null.
        cameraX.initFuture = init.future;
        assertNull(done(Completer.getFuture(new ActionDispatcher(new CameraProviderLock(), cameraX))));

        VideoCaptureHolder video = new VideoCaptureHolder();
        Completer update = new Completer();
        // The label embeds the completer's hashCode in hex, for example 0x1f for a hash of 31.
        assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", update.hashCode()),
                new ActionDispatcher(3, null, video).attachCompleter(update));
        ((StreamUpdateCallback) video.sessionBuilder.captureCallbacks.get(0)).onCaptureCompleted(video.sessionBuilder.tagBundle);
        assertTrue(update.future.isDone());
        assertTrue(video.sessionBuilder.captureCallbacks.isEmpty());
    }

    @Test
    public void applyReleasesTheSessionOrChecksTheSurfaces() throws Exception {
        CaptureSession session = new CaptureSession();
        SessionCloser closer = new SessionCloser();
        DeferrableSurface held = new DeferrableSurface();
        closer.surfaces.add(held);
        // Kind 27 returns an already-done future and closes the surfaces the closer holds.
        assertTrue(new ActionDispatcher(27, session, closer).apply(null).isDone());
        assertTrue(held.closed);

        DeferrableSurface first = new DeferrableSurface();
        DeferrableSurface second = new DeferrableSurface();
        // Kind 0 checks a surface list against two expected surfaces. An empty list fails with
        // IllegalArgumentException. A null at index 1 fails with SurfaceClosedException naming the
        // second surface. A full list is passed through as the same instance.
        ActionDispatcher open = new ActionDispatcher(0, new SyncCaptureSession(), new ArrayList<>(Arrays.asList(first, second)));
        assertTrue(failure(open.apply(new ArrayList<>())) instanceof IllegalArgumentException);
        assertSame(second, ((SurfaceClosedException) failure(open.apply(Arrays.asList(new Object(), null)))).surface);
        List<Object> surfaces = Arrays.asList(new Object(), new Object());
        assertSame(surfaces, done(open.apply(surfaces)));
    }

    @Test
    public void configChangeUsesYuvOnlyWhenBothAreEnabled() {
        GlRenderer gl = new GlRenderer();
        gl.state.surface = "surface";
        // YUV is applied only when both the holder's config and the new config are enabled. A
        // disabled holder config yields DEFAULT.
        new ActionDispatcher(0, gl, new SurfaceRequestHolder(new ConfigInfo(true))).onConfigChanged(new ConfigInfo(true));
        assertEquals(RenderMode.YUV, gl.state.appliedMode);
        new ActionDispatcher(0, gl, new SurfaceRequestHolder(new ConfigInfo(false))).onConfigChanged(new ConfigInfo(true));
        assertEquals(RenderMode.DEFAULT, gl.state.appliedMode);
        // The mode is reset so the last case can show that a disabled new config applies nothing.
        gl.state.appliedMode = null;
        new ActionDispatcher(0, gl, new SurfaceRequestHolder(new ConfigInfo(true))).onConfigChanged(new ConfigInfo(false));
        assertNull(gl.state.appliedMode);
    }

    @Test
    public void forwardedImagesMeetTheirResultsAreDiscardedOrBuffered() {
        EventBuffer buffer = new EventBuffer();
        ListenerEvent result = () -> 42L;
        // A result with timestamp 42 is buffered first. Forwarding through kind 1 then pairs the
        // image with timestamp 42 with that result, setting it as the image's event and moving the
        // image into matched.
        new ForwardingListener(buffer, 0).dispatchEvent(0, result);
        CaptureResult reader = new CaptureResult();
        ProxyImage image = new ProxyImage(42L);
        reader.images.add(image);
        new ActionDispatcher(1, reader, new MultiTaskRunner(buffer, 0)).forwardResult(null);
        assertSame(result, image.info.event);
        assertEquals(Arrays.asList(image), buffer.matched);
        // Once the buffer is closed, dispatched results are no longer kept.
        buffer.closed = true;
        new ForwardingListener(buffer, 0).dispatchEvent(0, () -> 7L);
        assertTrue(buffer.entries.isEmpty());

        ContentInfoPair pair = new ContentInfoPair(null, 13);
        ProxyImage stray = new ProxyImage(1L);
        pair.image = stray;
        // A pair already holding an image closes that stray image when forwarded through kind 1.
        new ActionDispatcher(0, pair, new MultiTaskRunner(null, 1)).forwardResult(null);
        assertTrue(stray.closed);

        ZslControl zsl = new ZslControl();
        MultiTaskRunner zslRunner = new MultiTaskRunner(zsl, 3);
        // Four images with timestamps 1 to 4 are forwarded through kind 3. The oldest one kept is
        // expected to have timestamp 2, so timestamp 1 has been dropped.
        for (long t = 1; t <= 4; t++) {
            reader.images.add(new ProxyImage(t));
            zslRunner.forwardResult(reader);
        }
        assertEquals(2L, zsl.impl.images.getFirst().timestamp);
    }

    @Test
    public void attachCompleterKeepsOrCompletesAndObserverDelivers() throws Exception {
        SettableFuture settable = new SettableFuture();
        Completer completer = new Completer();
        // Kinds 7, 8 and 0 store the completer on their target (settable future, surface output,
        // request listener) instead of completing it.
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), new MultiTaskRunner(settable, 7).attachCompleter(completer));
        assertSame(completer, settable.completer);
        app.surface.SurfaceOutputImpl output = new app.surface.SurfaceOutputImpl();
        new MultiTaskRunner(output, 8).attachCompleter(completer);
        assertSame(completer, output.closeCompleter);
        RequestCompleteListener request = new RequestCompleteListener();
        new MultiTaskRunner(request, 0).attachCompleter(completer);
        assertSame(completer, request.completer);

        AudioSource audio = new AudioSource(Runnable::run);
        // Kind 14 releases the audio source on the direct executor and returns the label
        // "AudioSource-release".
        assertEquals("AudioSource-release", new MultiTaskRunner(audio, 14).attachCompleter(new Completer()));
        assertTrue(audio.released);
        Deferred deferred = new Deferred();
        // Kind 15 completes only when the deferred completes, and then with its value.
        AsyncResult fromDeferred = Completer.getFuture(new MultiTaskRunner(deferred, 15));
        assertFalse(fromDeferred.isDone());
        deferred.complete("value");
        assertEquals("value", done(fromDeferred));
        SessionConfigurer configurer = new SessionConfigurer(Runnable::run);
        // Kind 21 runs one configurer update and kind 24 ends metering, each completing with null.
        // Kind 2 on a ConfirmDialog completes with whatever its fetch returns.
        assertNull(done(Completer.getFuture(new MultiTaskRunner(configurer, 21))));
        assertEquals(1, configurer.updates);
        FocusMeteringController focus = new FocusMeteringController(Runnable::run);
        assertNull(done(Completer.getFuture(new MultiTaskRunner(focus, 24))));
        assertFalse(focus.metering);
        ConfirmDialog fetchTarget = new ConfirmDialog(29, null, null);
        fetchTarget.fetch = () -> "fetched";
        assertEquals("fetched", done(Completer.getFuture(new MultiTaskRunner(fetchTarget, 2))));

        List<Object> delivered = new ArrayList<>();
        // Kind 0 forwards the changed value unchanged to the ResultCallback.
        new MultiTaskRunner((ResultCallback) delivered::add, 0).onChanged("state");
        assertEquals(Arrays.asList("state"), delivered);
    }

    @Test
    public void forwardingListenerFansOutAndRunsStateWorkInBackground() throws Exception {
        EntryRegistry registry = new EntryRegistry();
        ListenerNode node = new ListenerNode();
        node.group.source = "group";
        List<EventContext> seen = new ArrayList<>();
        node.group.listeners.add(new EventListener() {
            @Override
            public void dispatchEvent(int id, ListenerEvent event) {
                seen.add((EventContext) event);
            }
        });
        registry.entries.add(new NodeEntry(node));
        ListenerEvent result = () -> 9L;
        // Kind 2 fans the event out to each listener in the registry's node groups. The result is
        // wrapped in an EventContext carrying the group's source and a value of -1.
        new ForwardingListener(registry, 2).dispatchEvent(1, result);
        assertSame(result, seen.get(0).payload);
        assertEquals("group", seen.get(0).source);
        assertEquals(-1L, seen.get(0).value);

        CountDownLatch ran = new CountDownLatch(1);
        Runnable work = ran::countDown;
        // Kind 1 runs the work on another thread, so the latch is awaited instead of being checked
        // at once.
        new ForwardingListener(work, 1).onStateChanged(2);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}

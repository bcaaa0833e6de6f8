package chaskaforyou.apps.calculatoractions.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.core.CameraXInitializer;
import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.R;
import concurrent.AsyncResult;
import content.ContentInfoPair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records video in the foreground into the file vault: the "...start" action initialises CameraX
 * (ActionDispatcher kind 0) and starts recording, any other action stops and saves. The status goes
 * to the camera screen.
 */
public class CameraRecordingService extends Service {
    public static final String ACTION_START = "chaskaforyou.apps.calculatoractions.start";
    public static final String ACTION_STOP = "chaskaforyou.apps.calculatoractions.stop";
    public static volatile boolean recording;
    public static CameraActivity screen;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraXInitializer camera;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            start();
        } else {
            stop();
        }
        return START_NOT_STICKY;
    }

    private void start() {
        if (camera != null) {
            report(recording, null);
            return;
        }
        startForeground(2, VoiceRecordingService.notification(this, R.string.media_camera_notification));
        CameraXInitializer initializer = new CameraXInitializer();
        camera = initializer;
        AsyncResult init = initializer.initialize(this);
        init.addListener(() -> record(initializer, init), mainHandler::post);
    }

    private void record(CameraXInitializer initializer, AsyncResult init) {
        // a stop that came during initialisation has already ended this attempt
        if (camera != initializer) return;
        File folder = ContentInfoPair.vaultFolder(this);
        File file = new File(folder, "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        try {
            init.get();
            folder.mkdirs();
            initializer.startRecording(file);
        } catch (Exception e) {
            camera = null;
            finish();
            report(false, null);
            return;
        }
        recording = true;
        report(true, file);
    }

    private void stop() {
        File file = null;
        if (camera != null) {
            try {
                file = camera.stopRecording();
            } catch (Exception ignored) {
                // the video is left as far as it was written
            }
            camera = null;
        }
        recording = false;
        finish();
        report(false, file);
    }

    private void finish() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    private static void report(boolean running, File file) {
        if (screen != null) {
            screen.onRecordingStatus(running, file);
        }
    }
}

package chaskaforyou.apps.calculatoractions.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import app.calculator.handlers.VoiceActivityHandler;
import chaskaforyou.apps.calculatoractions.R;
import chaskaforyou.apps.calculatoractions.VoiceActivity;
import recorder.RecordingSession;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the microphone into the recordings folder while in the foreground. The "...start" action
 * starts, any other action stops and saves; the status goes to the recorder screen: 2 running,
 * -1 stopped with the saved file or null.
 */
public class VoiceRecordingService extends Service {
    public static final String ACTION_START = "chaskaforyou.apps.calculatoractions.start";
    static final String CHANNEL = "recording";

    private MediaRecorder recorder;
    private RandomAccessFile output;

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

    /** The "duration" setting as a limit in ms (0 = 20 min, 1 = 1 h, 2 = 4 h, otherwise none). */
    static int durationLimit(int setting) {
        return setting == 0 ? 1200000 : (setting == 1 ? 3600000 : (setting == 2 ? 14400000 : 0));
    }

    static Notification notification(Service service, int textRes) {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, service.getString(R.string.media_recording_channel), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(service, CHANNEL)
                .setSmallIcon(android.R.drawable.presence_audio_online)
                .setContentTitle(service.getString(textRes))
                .setOngoing(true)
                .build();
    }

    private void start() {
        RecordingSession session = RecordingSession.getInstance();
        if (session.running) {
            report(2, session.file);
            return;
        }
        startForeground(1, notification(this, R.string.media_voice_notification));
        File folder = VoiceActivity.recordingsDir(this);
        folder.mkdirs();
        File file = new File(folder, "REC_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a");
        int limit = durationLimit(getSharedPreferences(VoiceActivity.RECORDER_SETTINGS, MODE_PRIVATE).getInt("duration", 1));
        try {
            output = new RandomAccessFile(file, "rw");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setMaxDuration(limit);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stop();
            });
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            file.delete();
            finish();
            report(-1, null);
            return;
        }
        session.file = file;
        session.startTime = System.currentTimeMillis();
        session.running = true;
        report(2, file);
    }

    private void stop() {
        RecordingSession session = RecordingSession.getInstance();
        File file = session.running ? session.file : null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no audio to save
                if (file != null) file.delete();
                file = null;
            }
        }
        release();
        session.running = false;
        finish();
        report(-1, file);
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (Exception ignored) {
            }
            output = null;
        }
    }

    private void finish() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    private static void report(int status, File file) {
        VoiceActivityHandler listener = RecordingSession.getInstance().listener;
        if (listener != null) {
            listener.onRecordingStatus(status, file);
        }
    }

    @Override
    public void onDestroy() {
        release();
        RecordingSession.getInstance().running = false;
        super.onDestroy();
    }
}

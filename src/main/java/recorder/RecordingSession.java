package recorder;

import app.calculator.handlers.VoiceActivityHandler;

import java.io.File;

/**
 * The one voice recording the service runs; the screen reads its start time and state, and the
 * service reports status to the screen's listener.
 */
public final class RecordingSession {
    private static final RecordingSession INSTANCE = new RecordingSession();

    public volatile long startTime;
    public volatile boolean running;
    public File file;
    public VoiceActivityHandler listener;

    public static RecordingSession getInstance() {
        return INSTANCE;
    }
}

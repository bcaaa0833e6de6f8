package chaskaforyou.apps.calculatoractions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.ActivityFieldBinder;
import app.calculator.handlers.BaseActivity;
import app.calculator.handlers.TimerTickRunnable;
import app.calculator.handlers.VoiceActivityClickListener;
import app.calculator.handlers.VoiceActivityHandler;
import app.dialogs.LoadingHelper;
import app.model.CalcItem;
import app.ui.list.ItemAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import prefs.SettingsStore;

import recorder.RecordingSession;

/** The hidden voice recorder: start and stop a recording, with the list of saved recordings. */
public class VoiceActivity extends BaseActivity {
    /** The preferences file holding the recorder's "duration" setting. */
    public static final String RECORDER_SETTINGS = "recorder_settings";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = new TimerTickRunnable(this, 1);
    public final Executor taskRunner = Executors.newSingleThreadExecutor();
    public LoadingHelper helper;
    public SettingsStore appPrefs;
    public SettingsStore settingsPrefs;
    public View settingsCard;
    public View startCard;
    public View recordingsView;
    public TextView titleText;
    public TextView durationText;
    public ImageView recorderToggle;
    public ItemAdapter fileAdapter;
    public InterstitialAd pendingTask;
    public boolean timerBlink;
    public File recordingFolder;
    public ActivityResultLauncher createFileLauncher;
    public ActivityResultLauncher permissionLauncher;
    private TextView emptyText;
    private VoiceActivityHandler statusListener;

    /** The private folder the recordings are saved in. */
    public static File recordingsDir(android.content.Context context) {
        return new File(context.getFilesDir(), "Recordings");
    }

    public static String padTwoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        helper = new LoadingHelper(this);
        appPrefs = new SettingsStore(this);
        settingsPrefs = new SettingsStore(this, RECORDER_SETTINGS);
        settingsCard = findViewById(R.id.voice_settings_card);
        startCard = findViewById(R.id.voice_start_card);
        recordingsView = findViewById(R.id.voice_recording_view);
        titleText = findViewById(R.id.voice_timer);
        durationText = findViewById(R.id.voice_remaining);
        recorderToggle = findViewById(R.id.voice_code_toggle);
        emptyText = findViewById(R.id.voice_empty);
        recorderToggle.setImageResource(appPrefs.prefs.contains("voice_recorder") ? R.drawable.ic_lock : R.drawable.ic_lock_open);
        findViewById(R.id.voice_close).setOnClickListener(new VoiceActivityClickListener(this, 0));
        settingsCard.setOnClickListener(new VoiceActivityClickListener(this, 1));
        findViewById(R.id.voice_start).setOnClickListener(new VoiceActivityClickListener(this, 2));
        findViewById(R.id.voice_stop).setOnClickListener(new VoiceActivityClickListener(this, 3));
        findViewById(R.id.voice_legal).setOnClickListener(new VoiceActivityClickListener(this, 4));
        fileAdapter = new ItemAdapter(this);
        fileAdapter.context = new VoiceActivityHandler(this, 0);
        ((RecyclerView) findViewById(R.id.voice_list)).setAdapter(fileAdapter);
        createFileLauncher = registerForActivityResult(new VoiceActivityHandler(this, 2));
        permissionLauncher = registerForPermissionResult(new VoiceActivityHandler(this, 6));
        RecordingSession session = RecordingSession.getInstance();
        statusListener = new VoiceActivityHandler(this, 0);
        session.listener = statusListener;
        loadRecordings();
        if (session.running) {
            // The running status loads this screen's interstitial; the screen starts its one tick chain.
            statusListener.onRecordingStatus(2, session.file);
            new TimerTickRunnable(this, 2).run();
        } else {
            AdsPurchaseManager.getAdsInstance(getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(this, 3));
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tickRunnable);
        RecordingSession session = RecordingSession.getInstance();
        if (session.listener == statusListener) {
            session.listener = null;
        }
        helper.hideLoading();
        super.onDestroy();
    }

    /** Asks for the microphone when needed, then starts the service once the folder is ready. */
    public void startRecording() {
        if (!permissions.PermissionUtil.hasRecordPermission(this)) {
            return;
        }
        File folder = recordingsDir(this);
        new VoiceActivityHandler(this, 3).onToggled(folder.isDirectory() || folder.mkdirs());
    }

    /** Lists the saved recordings, oldest first; the one being recorded is left out. */
    public void loadRecordings() {
        fileAdapter.items.clear();
        File[] files = recordingsDir(this).listFiles();
        RecordingSession session = RecordingSession.getInstance();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                if (!file.isFile() || (session.running && file.equals(session.file))) continue;
                String subtitle = DateFormat.getDateFormat(this).format(file.lastModified()) + " · " + Formatter.formatShortFileSize(this, file.length());
                fileAdapter.items.add(new CalcItem(file, file.getName(), subtitle, R.drawable.ic_mic, 0));
            }
        }
        emptyText.setVisibility(fileAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        fileAdapter.a.b();
    }
}

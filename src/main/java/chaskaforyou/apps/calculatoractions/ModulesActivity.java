package chaskaforyou.apps.calculatoractions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.handlers.ModulesClickListener;
import app.core.MultiTaskRunner;
import app.model.ModuleItem;
import app.modules.ModuleInfo;
import app.modules.ModuleRegistry;
import app.ui.list.ItemAdapter;

import java.util.ArrayList;

import prefs.SettingsStore;

import recorder.RecordingSession;

/** The hidden tools: open a tool, or set or remove its own code. */
public class ModulesActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    // Title, subtitle and icon of each tool, in registry order.
    private static final int[][] LABELS = {
            {R.string.notes_title, R.string.main_notes_sub, R.drawable.ic_notes},
            {R.string.gallery_title, R.string.main_gallery_sub, R.drawable.ic_gallery},
            {R.string.voice_recorder_title, R.string.main_voice_sub, R.drawable.ic_mic},
            {R.string.main_camera_title, R.string.main_camera_sub, R.drawable.media_ic_videocam},
            {R.string.main_browser_title, R.string.main_browser_sub, android.R.drawable.ic_menu_search}};

    public SettingsStore settingsStore;
    public ItemAdapter toolAdapter;
    public final ModuleRegistry registry = new ModuleRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modules);
        settingsStore = new SettingsStore(this);
        toolAdapter = new ItemAdapter(1);
        toolAdapter.items = new ArrayList();
        toolAdapter.activityRef = this;
        toolAdapter.palette = palette(this);
        toolAdapter.context = new MultiTaskRunner(this, DEFAULT_MODE);
        ((RecyclerView) findViewById(R.id.modules_list)).setAdapter(toolAdapter);
        findViewById(R.id.modules_close).setOnClickListener(new ModulesClickListener(this, 0));
        findViewById(R.id.modules_legal).setOnClickListener(new ModulesClickListener(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTools();
    }

    /** Rebuilds the rows: a tool is enabled while its own code is saved, active while it records. */
    public void refreshTools() {
        toolAdapter.items.clear();
        int i = 0;
        for (ModuleInfo info : registry.modules) {
            String title = getString(LABELS[i][0]);
            boolean active = info.activityClass == VoiceActivity.class && RecordingSession.getInstance().running;
            toolAdapter.items.add(new ModuleItem(info, title, getString(LABELS[i][1]), getString(R.string.main_module_code, title),
                    LABELS[i][2], settingsStore.prefs.contains(info.key), active));
            i++;
        }
        toolAdapter.a.b();
    }

    /** The four row colours the lists cycle through. */
    static int[] palette(AppCompatActivity activity) {
        return new int[] {activity.getColor(R.color.colorSurfaceOverlay1e), activity.getColor(R.color.listColorItem1),
                activity.getColor(R.color.errorColorContainer), activity.getColor(R.color.errorColor)};
    }
}

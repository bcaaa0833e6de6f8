package chaskaforyou.apps.calculatoractions;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.ActivityFieldBinder;
import app.calculator.handlers.AdEventHandler;
import app.calculator.handlers.BaseActivity;
import app.calculator.handlers.NoteActionListener;
import app.calculator.handlers.NotesClickListener;
import app.dialogs.LoadingHelper;
import app.model.CalcItem;
import app.ui.list.ItemAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import content.ContentInfoPair;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import prefs.SettingsStore;

/** The hidden notes: text files in the app's private Notes folder, edited in a bottom sheet. */
public class NotesActivity extends BaseActivity {
    public SettingsStore settings;
    public ItemAdapter notesAdapter;
    public LoadingHelper notesFileStore;
    // The note being exported; the create-document result copies from it.
    public File notesDirectory;
    public ActivityResultLauncher createFileLauncher;
    public ActivityResultLauncher storagePermissionLauncher;
    public ImageView notesToggle;
    public InterstitialAd fileLoader;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        settings = new SettingsStore(this);
        notesFileStore = new LoadingHelper(this);
        notesToggle = findViewById(R.id.notes_code_toggle);
        emptyText = findViewById(R.id.notes_empty);
        notesToggle.setImageResource(settings.prefs.contains("notes") ? R.drawable.ic_lock : R.drawable.ic_lock_open);
        findViewById(R.id.notes_close).setOnClickListener(new NotesClickListener(this, 0));
        findViewById(R.id.notes_code_card).setOnClickListener(new NotesClickListener(this, 1));
        findViewById(R.id.notes_add).setOnClickListener(new NotesClickListener(this, 2));
        notesAdapter = new ItemAdapter(this);
        notesAdapter.context = new NoteActionListener(this, 3);
        ((RecyclerView) findViewById(R.id.notes_list)).setAdapter(notesAdapter);
        createFileLauncher = registerForActivityResult(new NoteActionListener(this, 4));
        storagePermissionLauncher = registerForPermissionResult(new NoteActionListener(this, 5));
        syncFiles();
        // Shared storage needs the permission only before scoped storage; the notes load once it is answered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            loadNotes();
        }
        AdsPurchaseManager.getAdsInstance(getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(this, 1));
    }

    @Override
    protected void onDestroy() {
        notesFileStore.hideLoading();
        super.onDestroy();
    }

    /** Lists the notes, oldest first. */
    public void loadNotes() {
        notesAdapter.items.clear();
        File[] files = ContentInfoPair.notesFolder(this).listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                if (!file.isFile()) continue;
                String subtitle = DateFormat.getDateFormat(this).format(file.lastModified()) + " "
                        + DateFormat.getTimeFormat(this).format(file.lastModified());
                notesAdapter.items.add(new CalcItem(file, file.getName(), subtitle, R.drawable.ic_notes, 0));
            }
        }
        emptyText.setVisibility(notesAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        notesAdapter.a.b();
    }

    /** Makes sure the notes folder exists, so a new note has a place to go. */
    public void syncFiles() {
        File folder = ContentInfoPair.notesFolder(this);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    /** Before an edit: shows the interstitial loaded for this screen, or loads the next one. */
    public void refreshBilling() {
        if (fileLoader != null) {
            fileLoader.setCallback(new AdEventHandler(this, 1));
            fileLoader.show(this);
        } else {
            AdsPurchaseManager.getAdsInstance(getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(this, 1));
        }
    }
}

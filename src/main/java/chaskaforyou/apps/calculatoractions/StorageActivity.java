package chaskaforyou.apps.calculatoractions;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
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
import app.calculator.handlers.StorageButtonListener;
import app.calculator.handlers.StorageCallbacks;
import app.core.ActionDispatcher;
import app.dialogs.LoadingHelper;
import app.model.CalcItem;
import app.ui.list.ItemAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import content.ContentInfoPair;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import prefs.SettingsStore;

/** The file vault: folders and files under the app's private Files folder, with a Trash. */
public class StorageActivity extends BaseActivity {
    public SettingsStore appPrefs;
    public SettingsStore trashPrefs;
    public ItemAdapter fileAdapter;
    public LoadingHelper helper;
    public File initialFolder;
    public File currentFolder;
    // The file being exported; the create-document result copies from it.
    public File tempFile;
    public ActivityResultLauncher openFileLauncher;
    public ActivityResultLauncher createFileLauncher;
    public ActivityResultLauncher permissionLauncher;
    public ImageView galleryToggle;
    public InterstitialAd pendingTask;
    private TextView titleText;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage);
        helper = new LoadingHelper(this);
        appPrefs = new SettingsStore(this);
        trashPrefs = new SettingsStore(this, SettingsStore.TRASH);
        galleryToggle = findViewById(R.id.storage_code_toggle);
        titleText = findViewById(R.id.storage_title);
        emptyText = findViewById(R.id.storage_empty);
        galleryToggle.setImageResource(appPrefs.prefs.contains("gallery") ? R.drawable.ic_lock : R.drawable.ic_lock_open);
        findViewById(R.id.storage_back).setOnClickListener(new StorageButtonListener(this, 3));
        findViewById(R.id.storage_code_card).setOnClickListener(new StorageButtonListener(this, 0));
        findViewById(R.id.storage_new_folder).setOnClickListener(new StorageButtonListener(this, 1));
        findViewById(R.id.storage_import).setOnClickListener(new StorageButtonListener(this, 2));
        ContentInfoPair.trashFolder(this).mkdirs();
        // Another screen may open the vault at one of its folders (the browser's Downloads).
        Serializable start = getIntent().getSerializableExtra("currentFolder");
        initialFolder = start instanceof File ? (File) start : ContentInfoPair.vaultFolder(this);
        currentFolder = initialFolder;
        fileAdapter = new ItemAdapter(this);
        fileAdapter.context = new StorageCallbacks(this, 6);
        ((RecyclerView) findViewById(R.id.storage_list)).setAdapter(fileAdapter);
        openFileLauncher = registerForActivityResult(new StorageCallbacks(this, 0));
        createFileLauncher = registerForActivityResult(new StorageCallbacks(this, 3));
        permissionLauncher = registerForPermissionResult(new StorageCallbacks(this, 5));
        // Shared storage needs the permission only before scoped storage; the list loads once it is answered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            loadFiles();
        }
        AdsPurchaseManager.getAdsInstance(getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(this, 2));
    }

    @Override
    protected void onDestroy() {
        helper.hideLoading();
        super.onDestroy();
    }

    /** Lists the current folder: folders first, then files, each by name. */
    public void loadFiles() {
        fileAdapter.items.clear();
        titleText.setText(currentFolder.equals(initialFolder) && initialFolder.equals(ContentInfoPair.vaultFolder(this))
                ? getString(R.string.gallery_title) : currentFolder.getName());
        File[] files = currentFolder.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
            for (File file : files) {
                String subtitle;
                int icon;
                if (file.isDirectory()) {
                    String[] children = file.list();
                    subtitle = getString(R.string.files_folder_items, children == null ? 0 : children.length);
                    icon = R.drawable.files_ic_folder;
                } else {
                    subtitle = DateFormat.getDateFormat(this).format(file.lastModified()) + " · " + Formatter.formatShortFileSize(this, file.length());
                    icon = R.drawable.files_ic_file;
                }
                fileAdapter.items.add(new CalcItem(file, file.getName(), subtitle, icon, 0));
            }
        }
        emptyText.setVisibility(fileAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        fileAdapter.a.b();
    }

    /** Puts a trashed file back where it was trashed from; the dispatcher reports and forgets the place. */
    public void restoreFile(File file) {
        helper.showLoading();
        new ContentInfoPair(new ActionDispatcher(15, this, file), 13).restore(this, file);
    }
}

package chaskaforyou.apps.calculatoractions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.ActivityFieldBinder;
import app.calculator.handlers.AdEventHandler;
import app.calculator.handlers.BaseActivity;
import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.dialogs.DialogHolder;

import chaskaforyou.apps.calculatoractions.service.CameraRecordingService;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

import prefs.SettingsStore;

/** The hidden camera recorder: starts and stops a video recording run by CameraRecordingService. */
public class CameraActivity extends BaseActivity implements ActivityResultCallback, ui.ChoiceListener {
    public InterstitialAd interstitialAd;
    public SettingsStore mediaStore;
    public ImageView cameraSwitchIcon;
    public TextView statusText;
    public Button startButton;
    public Button stopButton;
    public ActivityResultLauncher permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mediaStore = new SettingsStore(this);
        cameraSwitchIcon = findViewById(R.id.camera_code_toggle);
        statusText = findViewById(R.id.camera_status);
        startButton = findViewById(R.id.camera_start);
        stopButton = findViewById(R.id.camera_stop);
        cameraSwitchIcon.setImageResource(mediaStore.prefs.contains("camera") ? R.drawable.ic_lock : R.drawable.ic_lock_open);
        findViewById(R.id.camera_close).setOnClickListener(v -> finish());
        findViewById(R.id.camera_code_card).setOnClickListener(v -> editCode());
        startButton.setOnClickListener(v -> startRecording());
        stopButton.setOnClickListener(v -> stopRecording());
        permissionLauncher = registerForPermissionResult(this);
        CameraRecordingService.screen = this;
        showState(CameraRecordingService.recording);
        AdsPurchaseManager.getAdsInstance(getApplicationContext()).loadInterstitialAd(new ActivityFieldBinder(this, 0));
    }

    @Override
    protected void onDestroy() {
        if (CameraRecordingService.screen == this) {
            CameraRecordingService.screen = null;
        }
        super.onDestroy();
    }

    /** With a saved camera code offers to remove it, otherwise asks for a new one (ActionDispatcher kind 6). */
    public void editCode() {
        if (mediaStore.prefs.contains("camera")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.media_camera_title), getString(R.string.remove_code_message), getString(R.string.keep), getString(R.string.remove), true);
            confirmDialog.listener = this;
            confirmDialog.show();
            return;
        }
        DialogHolder dialogHolder = new DialogHolder(this, getString(R.string.media_camera_title), getString(R.string.tool_code_action), R.drawable.media_ic_videocam);
        dialogHolder.callback = new ActionDispatcher(6, this, dialogHolder);
        dialogHolder.show();
    }

    /** The remove-code confirm: choice 1 removes the camera code. */
    @Override
    public void onChoice(int which) {
        if (which == 1) {
            mediaStore.editor.remove("camera");
            mediaStore.editor.apply();
            cameraSwitchIcon.setImageResource(R.drawable.ic_lock_open);
        }
    }

    public void startRecording() {
        if (checkSelfPermission("android.permission.CAMERA") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch("android.permission.CAMERA");
            return;
        }
        startButton.setEnabled(false);
        startForegroundService(new Intent(this, CameraRecordingService.class).setAction(CameraRecordingService.ACTION_START));
    }

    public void stopRecording() {
        stopButton.setEnabled(false);
        startForegroundService(new Intent(this, CameraRecordingService.class).setAction(CameraRecordingService.ACTION_STOP));
    }

    /** The camera permission result: granted starts, refused offers the settings page or a retry. */
    @Override
    public void g(Object result) {
        if ((Boolean) result) {
            startRecording();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.permission_title), getString(R.string.media_camera_permission), getString(R.string.open_settings), getString(R.string.retry), true);
        confirmDialog.listener = which -> {
            if (which == 0) {
                startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.fromParts("package", getPackageName(), null)));
            } else if (which == 1) {
                startRecording();
            }
        };
        confirmDialog.show();
    }

    private void showState(boolean running) {
        startButton.setEnabled(true);
        stopButton.setEnabled(true);
        startButton.setVisibility(running ? 8 : 0);
        stopButton.setVisibility(running ? 0 : 8);
        statusText.setText(running ? R.string.media_camera_running : R.string.media_camera_idle);
    }

    /** Reported by the service: running, or stopped with the saved video (null when nothing was saved). */
    public void onRecordingStatus(boolean running, File file) {
        showState(running);
        if (running) {
            return;
        }
        if (file == null) {
            statusText.setText(R.string.media_camera_failed);
            return;
        }
        statusText.setText(getString(R.string.media_camera_saved, file.getName()));
        if (interstitialAd != null) {
            interstitialAd.setCallback(new AdEventHandler(this, 0));
            interstitialAd.show(this);
        }
    }
}

/*
 * onCreate wires each view to its listener, configures the WebView, loads the banner, requests ad
 * consent, and shows the spinner while Safe Browsing starts. A download passes through three
 * fields, downloadUrl, downloadAgent and downloadName: the confirm listener fills them and
 * startDownload reads them. The permission launcher registered in onCreate is used when storage
 * access must be requested first. clearAndExit wipes the WebView's own state along with the
 * process-wide cookies and web storage.
 */
package chaskaforyou.apps.calculatoractions;

import android.app.DownloadManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.BrowserClickListener;
import app.calculator.handlers.BrowserMenuListener;
import app.calculator.handlers.DownloadStartListener;
import app.calculator.handlers.EditorActionListener;
import app.calculator.handlers.FocusChangeListener;
import app.calculator.handlers.SafeBrowsingCallback;
import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.core.MultiTaskRunner;
import app.dialogs.LoadingHelper;

import com.google.android.gms.ads.AdView;

import permissions.PermissionUtil;

/** The private browser: one WebView whose data is cleared on exit, with confirmed downloads. */
public class BrowserActivity extends AppCompatActivity {
    public EditText urlInput;
    public View reloadButton;
    public View exitButton;
    public WebView webView;
    public AdView adView;
    public LoadingHelper helper;
    public ActivityResultLauncher permissionLauncher;
    public String downloadUrl;
    public String downloadAgent;
    public String downloadName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        helper = new LoadingHelper(this);
        urlInput = findViewById(R.id.browser_url);
        reloadButton = findViewById(R.id.browser_reload);
        exitButton = findViewById(R.id.browser_exit);
        webView = findViewById(R.id.browser_web);
        adView = findViewById(R.id.browser_ad);
        findViewById(R.id.browser_back).setOnClickListener(new BrowserClickListener(this, 0));
        reloadButton.setOnClickListener(new BrowserClickListener(this, 1));
        findViewById(R.id.browser_menu).setOnClickListener(new BrowserClickListener(this, 2));
        exitButton.setOnClickListener(v -> clearAndExit(true));
        urlInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        urlInput.setOnEditorActionListener(new EditorActionListener(this));
        permissionLauncher = registerForPermissionResult(new BrowserMenuListener(this));
        // JavaScript and DOM storage are enabled; clearAndExit deletes what DOM storage has kept.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // The address bar follows navigation only while the user is not typing in it, so a
                // redirect does not replace text being typed.
                if (!urlInput.hasFocus()) urlInput.setText(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // An SSL error shows a one-button, cancelable notice. The SslErrorHandler goes to
                // MultiTaskRunner kind 6, the dialog's listener, so the user's choice decides how
                // the handler is answered.
                ConfirmDialog dialog = new ConfirmDialog(BrowserActivity.this, getString(R.string.media_ssl_title), getString(R.string.media_ssl_message), null, getString(android.R.string.ok), true);
                dialog.listener = new MultiTaskRunner(handler, 6);
                dialog.show();
            }
        });
        webView.setDownloadListener(new DownloadStartListener(this));
        AdsPurchaseManager ads = AdsPurchaseManager.getAdsInstance(getApplicationContext());
        ads.showBanner(adView);
        ads.requestConsent(this, new ActionDispatcher(5, this, ads));
        // The spinner stays up until it is hidden; onDestroy also hides it, so a screen closed
        // during start-up does not leave it showing.
        helper.showLoading();
        WebView.startSafeBrowsing(this, new SafeBrowsingCallback(this));
    }

    public void navigateTo(String url) {
        urlInput.setText(url);
        // Clearing focus lets onPageStarted update the address bar again for this and later loads.
        urlInput.clearFocus();
        webView.loadUrl(url);
    }

    /** Clears history, cache, form data and cookies; closes the screen when exit is set. */
    public void clearAndExit(boolean exit) {
        webView.clearHistory();
        // clearCache(true) also removes the disk cache files, not only the memory cache.
        webView.clearCache(true);
        webView.clearFormData();
        // CookieManager and WebStorage are process-wide, so this clears data for every WebView in
        // the app, as ClearDataConfirmListener does.
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        if (exit) {
            finish();
        }
    }

    /** Enqueues the confirmed download into the app's Downloads folder, asking for storage first where needed. */
    public void startDownload() {
        // Returns after launching the permission request without enqueuing; the download fields
        // stay set.
        if (PermissionUtil.needsStoragePermission(this)) {
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.addRequestHeader("User-Agent", downloadAgent);
            request.setTitle(downloadName);
            // The file goes to Downloads/<name> inside the app-specific external files directory,
            // so "a.pdf" becomes Downloads/a.pdf there.
            request.setDestinationInExternalFilesDir(this, null, "Downloads/" + downloadName);
            getSystemService(DownloadManager.class).enqueue(request);
            Toast.makeText(this, getString(R.string.media_download_started, downloadName), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.media_download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner is hidden before teardown so its dialog is not left on a destroyed window.
        helper.hideLoading();
        super.onDestroy();
    }
}

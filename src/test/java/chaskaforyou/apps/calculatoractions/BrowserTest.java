/*
 * Drives BrowserActivity under Robolectric through its address bar, back button, menu, download,
 * safe-browsing and SSL handlers, reading the effects from the WebView shadow, started intents,
 * dialogs, toasts and the DownloadManager shadow. JUnit creates a new test instance for each
 * method, so the browser field gives each test its own freshly set up activity. The handler
 * classes are built around that activity and called directly.
 */
package chaskaforyou.apps.calculatoractions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import app.calculator.handlers.BrowserMenuListener;
import app.calculator.handlers.DownloadStartListener;
import app.calculator.handlers.SafeBrowsingCallback;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private final BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();

    @Test
    public void addressGoesWithHttpsEmptyStaysAndBackClearsAndCloses() {
        browser.urlInput.requestFocus();
        assertEquals(View.VISIBLE, browser.reloadButton.getVisibility());
        assertEquals(View.GONE, browser.exitButton.getVisibility());
        // With the field empty, the editor action leaves the address_empty error on the field.
        browser.urlInput.onEditorAction(6);
        assertEquals(browser.getString(R.string.address_empty), browser.urlInput.getError().toString());
        browser.urlInput.setText("example.com/page");
        // An address without a scheme is loaded with https added in front.
        browser.urlInput.onEditorAction(6);
        ShadowWebView web = shadowOf(browser.webView);
        assertEquals("https://example.com/page", web.getLastLoadedUrl());

        // With history available, the back button calls goBack once; without it, the same button
        // clears the cache and history and finishes the activity.
        web.setCanGoBack(true);
        browser.findViewById(R.id.browser_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        browser.findViewById(R.id.browser_back).performClick();
        assertTrue(web.wasClearCacheCalled() && web.wasClearHistoryCalled() && browser.isFinishing());
    }

    @Test
    public void downloadsMenuOpensTheVaultAtTheDownloadsFolderAndInfoShows() {
        new BrowserMenuListener(browser).onMenuItemClick(new RoboMenuItem(R.id.menu_downloads));
        Intent vault = shadowOf(browser).getNextStartedActivity();
        assertEquals(StorageActivity.class.getName(), vault.getComponent().getClassName());
        // The vault intent carries a File extra named currentFolder, set to the Downloads folder
        // under the app's external files directory.
        assertEquals(new File(browser.getExternalFilesDir(null), "Downloads"), vault.getSerializableExtra("currentFolder"));
        new BrowserMenuListener(browser).onMenuItemClick(new RoboMenuItem(R.id.menu_info));
        assertEquals(browser.getString(R.string.browser_info_message), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void confirmedDownloadIsEnqueuedAndARefusalRetries() {
        // The URL's last segment, report, has no extension, so the confirm dialog names the file
        // report.pdf, taking .pdf from the application/pdf type.
        new DownloadStartListener(browser).onDownloadStart("https://example.com/files/report", "agent", null, "application/pdf", 10);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(browser.getString(R.string.download_message, "report.pdf"), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.findViewById(android.R.id.button1).performClick();
        DownloadManager manager = browser.getSystemService(DownloadManager.class);
        // Confirming enqueues one request whose destination path ends in the Downloads folder with
        // that same file name.
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getDestination().getPath().endsWith("/Downloads/report.pdf"));
        // After g(false) on the menu listener, pressing the newest dialog's positive button must
        // bring the request count to 2.
        new BrowserMenuListener(browser).g(false);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(2, shadowOf(manager).getRequestCount());
        // A path that is only a slash, or none at all, names the file "download".
        for (String url : new String[] {"https://example.com/", "data:application/pdf;base64,AA"}) {
            new DownloadStartListener(browser).onDownloadStart(url, "agent", null, "application/pdf", 10);
            assertEquals(browser.getString(R.string.download_message, "download.pdf"), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void safeBrowsingFailureWarnsAndOpensTheStartPageAndSslErrorCancels() {
        // A false result must show a toast and load the start page in the WebView.
        new SafeBrowsingCallback(browser).onReceiveValue(false);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("https://google.com", shadowOf(browser.webView).getLastLoadedUrl());
        boolean[] cancelled = {false};
        // The flag sits in a one-element array because the anonymous class can only capture
        // effectively final locals; cancel writes its single slot.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The client receives a null SslError, and the dialog it shows must cancel the handler
        // when its positive button is pressed.
        shadowOf(browser.webView).getWebViewClient().onReceivedSslError(browser.webView, handler, null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(cancelled[0]);
    }
}

/*
 * Passes a pending download's url, user agent and file name from the confirm dialog to the browser
 * screen. On choice 1 it stores them in BrowserActivity's download fields and calls startDownload,
 * which reads them from there.
 */
package app.calculator.handlers;

import android.content.Context;

import chaskaforyou.apps.calculatoractions.BrowserActivity;
import ui.ChoiceListener;

/** The download confirm's choice: 1 hands url, agent and name to the browser and starts the download. */
public final class DownloadConfirmListener
implements ChoiceListener {
    public final Context context;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public DownloadConfirmListener(Context context, String url, String userAgent, String fileName) {
        this.context = context;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public final void onChoice(int which) {
        // Choice 0 (the other button) and -1 (cancel) both drop the download.
        if (which != 1) {
            return;
        }
        BrowserActivity browserActivity = (BrowserActivity) this.context;
        // startDownload takes no arguments and reads these fields, so they must be set before it
        // is called.
        browserActivity.downloadUrl = this.url;
        browserActivity.downloadAgent = this.userAgent;
        browserActivity.downloadName = this.fileName;
        browserActivity.startDownload();
    }
}

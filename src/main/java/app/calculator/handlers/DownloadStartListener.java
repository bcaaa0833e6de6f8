/*
 * Turns a WebView download request into a confirmation step. It derives a file name from the URL
 * path, shows a ConfirmDialog whose message includes that name, and sets as the dialog's listener
 * a DownloadConfirmListener built from the url, the user agent and the name.
 */
package app.calculator.handlers;

import app.core.ConfirmDialog;

import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import chaskaforyou.apps.calculatoractions.BrowserActivity;

public final class DownloadStartListener
implements DownloadListener {
    public final BrowserActivity activity;

    public DownloadStartListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Context context = this.activity;
        // The name comes from the last path segment. Trailing empty segments are dropped by split,
        // so "/dir/" gives "dir". A path that is absent, empty or only slashes gives "download".
        String path = Uri.parse(url).getPath();
        String[] segments = path == null ? new String[0] : path.split("/");
        String lastSegment = segments.length == 0 || segments[segments.length - 1].isEmpty() ? "download" : segments[segments.length - 1];
        String fileName;
        // A segment that contains a dot anywhere is kept whole as the name, so "report.v2" gets no
        // extension from the MIME type.
        if (lastSegment.contains(".")) {
            fileName = lastSegment;
        } else {
            // Without a dot, the MIME type supplies the extension: "file" with "application/pdf"
            // becomes "file.pdf", and a type with no known extension leaves the name bare.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            fileName = extension != null ? lastSegment + "." + extension : lastSegment;
        }
        // The dialog's second string is formatted with fileName as its argument.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, context.getString(2131951715), context.getString(2131951716, fileName), context.getString(2131951895), context.getString(2131952024), true);
        confirmDialog.listener = new DownloadConfirmListener(context, url, userAgent, fileName);
        confirmDialog.show();
    }
}

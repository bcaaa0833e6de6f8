package util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/** The MIME type of a content URI: the provider's answer, else the file extension's, else any type. */
public final class FileProviderUtil {
    private FileProviderUtil() {
    }

    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return type != null ? type : "*/*";
    }
}

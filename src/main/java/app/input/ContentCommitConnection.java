/*
 * Intercepts rich content that an input method commits, such as an image URI, and offers it to the
 * host's edit text through the androidx receive-content path before the wrapped connection sees
 * it. commitContent wraps the incoming InputContentInfo, may request a read grant, copies the
 * extras, builds a ContentInfoCompat around a one-item ClipData, and passes it to
 * ViewCompat.performReceiveContent. The host MultiTaskRunner is used only through its target
 * field, which must be the AppCompatEditText receiving the content.
 */
package app.input;

import app.core.MultiTaskRunner;

import androidx.core.view.ViewCompat;
import androidx.core.view.ContentInfoCompat;

import A1.g_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import p1.o_2;

/**
 * Wraps an InputConnection so committed IME content is rebuilt as a ClipData payload and handed
 * with host.target to ViewCompat.performReceiveContent. When that returns null, true is returned and the wrapped connection
 * is never called. Otherwise the wrapped connection gets the original arguments.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final MultiTaskRunner host;

    public ContentCommitConnection(InputConnection inputConnection, MultiTaskRunner runner) {
        // Passing false makes the wrapper immutable, so InputConnectionWrapper.setTarget cannot
        // swap in another connection later.
        super(inputConnection, false);
        this.host = runner;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper,
    // android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        g_2 contentInfo = inputContentInfo == null ? null : new g_2 (new o_2(inputContentInfo, 7), 7
        );
        Bundle extras;
        // flag 1: the IME asks for a read permission grant on the content URI
        if ((flags & 1) != 0) {
            // The grant is requested before any payload is built. If it fails, the call falls back
            // to the wrapped connection with the untouched arguments, and the view is never
            // offered the content.
            try {
                ((InputContentInfo) ((o_2)contentInfo.p).p).requestPermission();
            } catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return super.commitContent(
                        inputContentInfo,
                        flags,
                        bundle
                );
            }
            InputContentInfo grantedInfo = (
                            (InputContentInfo) ((o_2)contentInfo.p).p);
            if (bundle == null) {
                // A fresh Bundle, or a copy of the caller's one, keeps the caller's extras
                // unchanged when the info entry is added below.
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            // Storing the InputContentInfo under the androidx key lets a content receiver get the
            // granted object back from the payload's extras.
            extras.putParcelable(
                                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                                    grantedInfo
            );
        } else {
            // Without the grant flag, the caller's bundle is passed on as it is, and it may be
            // null.
            extras = bundle;
        }
        ContentInfoCompat.BuilderCompat builder;
        o_2 pair = (o_2)contentInfo.p;

        // The clip takes the MIME description from the input info and holds exactly one item, the
        // content URI.
        final ClipData data = new ClipData(
                ((InputContentInfo) pair.p).getDescription(),
                new ClipData.Item(((InputContentInfo) pair.p).getContentUri())
        );
        // Both branches are given the same clip and the value 2; only the builder type depends on
        // the API level.
        if(Build.VERSION.SDK_INT >= 31) {
            builder = new g_2(data, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl builderCompat = new ContentInfoCompat.BuilderCompatImpl();
            builder = builderCompat;
            builderCompat.p = data;
            builderCompat.q = 2;
        }
        builder.t(((InputContentInfo) pair.p).getLinkUri());
        builder.i(extras);
        ContentInfoCompat payload = builder.e();

        // The cast requires host.target to be an AppCompatEditText. Only a non-null remainder
        // reaches super, and super gets the original bundle, not the extras copy built above.
        return ViewCompat.performReceiveContent(
                (AppCompatEditText)host.target,
                payload
        ) == null || super.commitContent(inputContentInfo, flags, bundle);
    }
}

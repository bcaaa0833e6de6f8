// Stands in for Camera2's RequestCompleteListener, which keeps the completer of its request.
package app.ads;

import app.futures.Completer;

public final class RequestCompleteListener {
    public Completer completer;
}

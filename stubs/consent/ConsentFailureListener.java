// Stands in for the consent SDK's request-failure listener (kind 9 holds the app's consent listener); the stand-in request never fails.
package consent;

public final class ConsentFailureListener {
    public final Object target;
    public final int kind;

    public ConsentFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

// Stands in for the consent SDK's request-failure listener (kind 9 holds the app's consent listener); the stand-in request never fails.
package A;

public final class O_2 {
    public final Object target;
    public final int kind;

    public O_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

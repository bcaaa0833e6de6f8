// Stands in for the ads SDK's load error.
package b2;

public final class i {
    public final int code;
    public final String message;

    public i(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

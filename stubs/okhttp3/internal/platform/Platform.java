// Stands in for the HTTP client's platform.
package okhttp3.internal.platform;

public class Platform {
    public static final Platform PLATFORM = new Platform();
}

// Stands in for the consent SDK's consent store: the consent status kept in shared preferences.
package consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;
    private final SharedPreferences prefs;

    public ConsentStore(Application application) {
        prefs = application.getSharedPreferences("consent_status", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return prefs.getInt("status", UNKNOWN);
    }

    public void setConsentStatus(int status) {
        prefs.edit().putInt("status", status).apply();
    }
}

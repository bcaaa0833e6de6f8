// Stands in for the consent SDK's consent source; with no consent service the answer is "not required".
package consent;

import com.google.android.ump.ConsentRequestParameters;

public final class ConsentSource {
    public int fetchConsentStatus(ConsentRequestParameters request) {
        return ConsentStore.NOT_REQUIRED;
    }
}

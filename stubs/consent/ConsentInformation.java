// Stands in for the consent SDK's consent information: ads may be requested once consent is settled.
package consent;

public final class ConsentInformation {
    public final ConsentClient client;
    public final Object c = new Object();
    public boolean d;

    public ConsentInformation(ConsentClient client) {
        this.client = client;
    }

    public boolean canRequestAds() {
        int status = client.store.getConsentStatus();
        return status == ConsentStore.NOT_REQUIRED || status == ConsentStore.OBTAINED;
    }
}

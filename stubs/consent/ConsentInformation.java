// Stands in for the consent SDK's consent information: ads may be requested once consent is settled.
package consent;

public final class ConsentInformation {
    public final ConsentClient b;
    public final Object c = new Object();
    public boolean d;

    public ConsentInformation(ConsentClient client) {
        this.b = client;
    }

    public boolean a() {
        int status = b.p.a();
        return status == ConsentStore.NOT_REQUIRED || status == ConsentStore.OBTAINED;
    }
}

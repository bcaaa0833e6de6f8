// Stands in for the consent SDK's consent information: ads may be requested once consent is settled.
package O2;

public final class U_2 {
    public final c_2 b;
    public final Object c = new Object();
    public boolean d;

    public U_2(c_2 client) {
        this.b = client;
    }

    public boolean a() {
        int status = b.p.a();
        return status == p_2.NOT_REQUIRED || status == p_2.OBTAINED;
    }
}

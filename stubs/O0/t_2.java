// Stands in for androidx.fragment's FragmentHostCallback (A is the fragment manager).
package O0;

public final class t_2 {
    public final g.h activity;
    public final G_2 A;

    public t_2(g.h activity) {
        this.activity = activity;
        this.A = new G_2(this);
    }
}

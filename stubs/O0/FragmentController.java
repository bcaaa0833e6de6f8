// Stands in for androidx.fragment's FragmentController (p is the host).
package O0;

public final class FragmentController {
    public final t_2 p;

    public FragmentController(g.h activity) {
        this.p = new t_2(activity);
    }
}

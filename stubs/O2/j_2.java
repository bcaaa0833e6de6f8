// Stands in for the consent SDK's form manager, built from its providers; no form is ever shown.
package O2;

import android.app.Application;

public final class j_2 {
    public final Application application;
    public final p_2 store;
    public final f_2 loader;
    public final l_2 source;
    public final Object descriptor;

    public j_2(Application application, p_2 store, f_2 loader, l_2 source, Object descriptor) {
        this.application = application;
        this.store = store;
        this.loader = loader;
        this.source = source;
        this.descriptor = descriptor;
    }
}

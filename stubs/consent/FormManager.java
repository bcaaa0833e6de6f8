// Stands in for the consent SDK's form manager, built from its providers; no form is ever shown.
package consent;

import android.app.Application;

public final class FormManager {
    public final Application application;
    public final ConsentStore store;
    public final FormLoader loader;
    public final FormSource source;
    public final Object descriptor;

    public FormManager(Application application, ConsentStore store, FormLoader loader, FormSource source, Object descriptor) {
        this.application = application;
        this.store = store;
        this.loader = loader;
        this.source = source;
        this.descriptor = descriptor;
    }
}

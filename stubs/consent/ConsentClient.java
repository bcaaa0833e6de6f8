// Stands in for the consent SDK's consent client and its component: d(context) builds it once from providers.
package consent;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.ads.AdsPurchaseManager;

public final class ConsentClient {
    private static ConsentClient component;
    public final Application application;
    public final ConsentStore store;
    public final RequestExecutor executor;
    public final Handler mainHandler;
    public final ConsentSource source;
    public final ConsentChecker checker;
    public final FormManager formManager;
    public final FormLoader formLoader;
    public final CachingProvider consentInformationProvider;

    public ConsentClient(Application application, ConsentStore store, Handler mainHandler, RequestExecutor executor, ConsentSource source,
            ConsentChecker checker, FormManager formManager, FormLoader formLoader) {
        this.application = application;
        this.store = store;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.source = source;
        this.checker = checker;
        this.formManager = formManager;
        this.formLoader = formLoader;
        this.consentInformationProvider = new CachingProvider(() -> new ConsentInformation(this));
    }

    public static synchronized ConsentClient getInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (component == null || component.application != application) {
            InstanceProvider app = new InstanceProvider(application);
            CachingProvider store = new CachingProvider(() -> new ConsentStore(application));
            CachingProvider source = new CachingProvider(ConsentSource::new);
            CachingProvider loader = new CachingProvider(FormLoader::new);
            AdsPurchaseManager formManager = new AdsPurchaseManager(app, store, store, loader,
                    new InstanceProvider(new FormSource()), null, 4);
            AdsPurchaseManager client = new AdsPurchaseManager(app, store, source,
                    new ConsentCheckerModule(), new p1.o_2(formManager, 1), loader, 5);
            component = (ConsentClient) client.get();
        }
        return component;
    }
}

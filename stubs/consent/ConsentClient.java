// Stands in for the consent SDK's consent client and its component: d(context) builds it once from providers.
package consent;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.ads.AdsPurchaseManager;

public final class ConsentClient {
    private static ConsentClient component;
    public final Application o;
    public final ConsentStore p;
    public final RequestExecutor q;
    public final Handler r;
    public final ConsentSource s;
    public final ConsentChecker t;
    public final FormManager v;
    public final FormLoader w;
    public final CachingProvider u;

    public ConsentClient(Application application, ConsentStore store, Handler mainHandler, RequestExecutor executor, ConsentSource source,
            ConsentChecker checker, FormManager formManager, FormLoader formLoader) {
        this.o = application;
        this.p = store;
        this.r = mainHandler;
        this.q = executor;
        this.s = source;
        this.t = checker;
        this.v = formManager;
        this.w = formLoader;
        this.u = new CachingProvider(() -> new ConsentInformation(this));
    }

    public static synchronized ConsentClient d(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (component == null || component.o != application) {
            InstanceProvider app = new InstanceProvider(application);
            CachingProvider store = new CachingProvider(() -> new ConsentStore(application));
            CachingProvider source = new CachingProvider(ConsentSource::new);
            CachingProvider loader = new CachingProvider(FormLoader::new);
            AdsPurchaseManager formManager = new AdsPurchaseManager(app, store, store, loader,
                    new InstanceProvider(new FormSource()), null, 4);
            AdsPurchaseManager client = new AdsPurchaseManager(app, store, source,
                    new ConsentCheckerModule(), new p1.o_2(formManager, 1), loader, 5);
            component = (ConsentClient) client.a();
        }
        return component;
    }
}

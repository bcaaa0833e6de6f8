// Stands in for the consent SDK's consent client and its component: d(context) builds it once from providers.
package O2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.ads.AdsPurchaseManager;

public final class c_2 {
    private static c_2 component;
    public final Application o;
    public final p_2 p;
    public final z_2 q;
    public final Handler r;
    public final S_2 s;
    public final x1.g_2 t;
    public final j_2 v;
    public final f_2 w;
    public final N_2 u;

    public c_2(Application application, p_2 store, Handler mainHandler, z_2 executor, S_2 source,
            x1.g_2 checker, j_2 formManager, f_2 formLoader) {
        this.o = application;
        this.p = store;
        this.r = mainHandler;
        this.q = executor;
        this.s = source;
        this.t = checker;
        this.v = formManager;
        this.w = formLoader;
        this.u = new N_2(() -> new U_2(this));
    }

    public static synchronized c_2 d(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (component == null || component.o != application) {
            P_2 app = new P_2(application);
            N_2 store = new N_2(() -> new p_2(application));
            N_2 source = new N_2(S_2::new);
            N_2 loader = new N_2(f_2::new);
            AdsPurchaseManager formManager = new AdsPurchaseManager(app, store, store, loader,
                    new P_2(new l_2()), null, 4);
            AdsPurchaseManager client = new AdsPurchaseManager(app, store, source,
                    new L2.e(), new p1.o_2(formManager, 1), loader, 5);
            component = (c_2) client.a();
        }
        return component;
    }
}

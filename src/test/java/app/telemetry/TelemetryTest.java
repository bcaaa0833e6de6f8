package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdsPurchaseManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: the client telemetry API descriptor and its service client. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    @Test
    public void descriptorBuildsServiceClient() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ClientTelemetry.API", TelemetryClient.API.name);
        TelemetryClient api = new TelemetryClient(context, TelemetryClient.API, new C2.n_2(), new A2.e(Looper.getMainLooper()));
        assertSame(TelemetryClient.API, api.api);

        AdsPurchaseManager settings = new AdsPurchaseManager(Collections.emptySet(), context.getPackageName(), "Telemetry");
        TelemetryServiceClient client = TelemetryClient.API.clientBuilder.a(context, Looper.getMainLooper(), settings,
                new C2.n_2(), null, null);
        assertEquals(270, client.serviceId);
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.v());
        assertEquals(DESCRIPTOR, client.u());
        assertArrayEquals(M2.c_2.b, client.q());
        assertEquals(203400000, client.d());
        assertTrue(client.w());

        assertNull(client.o(null));
        Binder remote = new Binder();
        IInterface wrapped = client.o(remote);
        assertSame(remote, wrapped.asBinder());
        assertEquals(DESCRIPTOR, ((E2.a_2) wrapped).descriptor);

        Binder local = new Binder();
        E2.a_2 own = new E2.a_2(local, DESCRIPTOR, 0);
        local.attachInterface(own, DESCRIPTOR);
        assertSame(own, client.o(local));
    }
}

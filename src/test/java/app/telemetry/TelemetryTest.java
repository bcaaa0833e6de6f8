/*
 * Checks the client telemetry API descriptor and the service client that its builder creates. The
 * descriptor must be named ClientTelemetry.API, and a TelemetryClient must keep the same
 * descriptor instance. The built client must report service id 270, the telemetry start action,
 * the IClientTelemetryService descriptor and the TelemetryFeatures list. Plain Binder objects, one
 * of them with a BinderProxy attached, then go through the client.
 */
package app.telemetry;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import app.ads.AdsPurchaseManager;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.BinderProxy;
import services.TelemetryFeatures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The client telemetry API descriptor and its service client. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    /**
     * Interface descriptor that the client and every BinderProxy in this test must carry exactly.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    @Test
    public void descriptorBuildsServiceClient() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ClientTelemetry.API", TelemetryClient.API.name);
        TelemetryClient api = new TelemetryClient(context, TelemetryClient.API, new TelemetryLoggingOptions(), new ClientSettings(Looper.getMainLooper()));
        assertSame(TelemetryClient.API, api.api);

        // The settings carry an empty scope set, the app package name and the label "Telemetry".
        AdsPurchaseManager settings = new AdsPurchaseManager(Collections.emptySet(), context.getPackageName(), "Telemetry");
        TelemetryServiceClient client = TelemetryClient.API.clientBuilder.buildClient(context, Looper.getMainLooper(), settings,
                new TelemetryLoggingOptions(), null, null);
        assertEquals(270, client.serviceId);
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.v());
        assertEquals(DESCRIPTOR, client.u());
        assertArrayEquals(TelemetryFeatures.FEATURES, client.getApiFeatures());
        assertEquals(203400000, client.d());
        assertTrue(client.w());

        assertNull(client.o(null));
        // A new Binder has no local interface attached, so it acts as a remote object here.
        Binder remote = new Binder();
        IInterface wrapped = client.o(remote);
        assertSame(remote, wrapped.asBinder());
        assertEquals(DESCRIPTOR, ((BinderProxy) wrapped).descriptor);

        // attachInterface registers the proxy under DESCRIPTOR, so queryLocalInterface with that
        // descriptor returns the same proxy object.
        Binder local = new Binder();
        BinderProxy own = new BinderProxy(local, DESCRIPTOR, 0);
        local.attachInterface(own, DESCRIPTOR);
        assertSame(own, client.o(local));
    }
}

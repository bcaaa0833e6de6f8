/*
 * Declares a GoogleApi client for client telemetry. Its static API descriptor is a ConfirmDialog
 * created once at class load from the name "ClientTelemetry.API", a ClientBuilder and an i
 * instance; the constructor forwards everything to GoogleApi.
 */
package app.telemetry;

import app.core.ConfirmDialog;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.GoogleApi;
import services.ApiOptions;
import services.ClientBuilder;

import android.content.Context;

import z2.i;

public final class TelemetryClient extends GoogleApi {

    public static final ConfirmDialog API;

    static {
        i key = new i();
        ClientBuilder builder = new ClientBuilder(0);
        API = new ConfirmDialog("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context, ConfirmDialog confirmDialog, ApiOptions b_2Var, ClientSettings eVar) {
        super(context, confirmDialog, b_2Var, eVar);
    }
}

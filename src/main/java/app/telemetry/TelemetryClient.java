package app.telemetry;

import app.core.ConfirmDialog;

import A2.e;
import A2.f_2;
import E2.b_2;

import android.content.Context;

import z2.i;

public final class TelemetryClient extends f_2 {

    public static final ConfirmDialog API;

    static {
        // Built once when the class loads, so every client shares one API descriptor and one key.
        i key = new i();
        b_2 builder = new b_2(0);
        API = new ConfirmDialog("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context, ConfirmDialog confirmDialog, A2.b_2 b_2Var, e eVar) {
        super(context, confirmDialog, b_2Var, eVar);
    }
}

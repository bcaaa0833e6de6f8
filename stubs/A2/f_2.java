// Stands in for the services library's API client base: the context, API descriptor, options and settings.
package A2;

import android.content.Context;

import app.core.ConfirmDialog;

public class f_2 {
    public final Context context;
    public final ConfirmDialog api;
    public final b_2 options;
    public final e settings;

    public f_2(Context context, ConfirmDialog api, b_2 options, e settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}

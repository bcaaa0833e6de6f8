// Stands in for the services library's API client base: the context, API descriptor, options and settings.
package com.google.android.gms.common.api;

import android.content.Context;

import app.core.ConfirmDialog;

import com.google.android.gms.common.internal.ClientSettings;

import services.ApiOptions;

public class GoogleApi {
    public final Context context;
    public final ConfirmDialog api;
    public final ApiOptions options;
    public final ClientSettings settings;

    public GoogleApi(Context context, ConfirmDialog api, ApiOptions options, ClientSettings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}

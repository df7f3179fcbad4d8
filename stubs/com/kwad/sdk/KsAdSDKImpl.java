package com.kwad.sdk;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;

/**
 * Plain stand-in for the KS ad SDK's core: init keeps the context, registers it as the SDK's
 * context provider and starts tracking the resumed activity.
 */
public class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();
    private Context context;

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    /**
     * The config, and with it the app id, goes unused here, while the KS SDK starts from that app
     * id.
     */
    public void init(Context context, SdkConfig config) {
        Context app = context.getApplicationContext();
        if ((this.context == null || this.context.getApplicationContext() != app) && app instanceof Application) {
            com.kwad.sdk.core.lifecycle.a.a((Application) app);
        }
        this.context = context;
        ServiceProvider.a(com.kwad.sdk.service.kwai.d.class, () -> this.context);
    }

    public Context getContext() {
        return context;
    }
}

package com.kwad.sdk.kwai.kwai;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Plain stand-in for the KS ad SDK's pending-install source and its wait for the SDK's start. */
public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** The next pending downloaded template: what the install reminder queue gives. */
    public AdTemplate b() {
        return c.a().b();
    }

    /** Calls back a() when the SDK is initialised, b() when not. */
    public void a(a callback) {
        if (KsAdSDKImpl.get().getContext() != null) {
            callback.a();
        } else {
            callback.b();
        }
    }

    public interface a {
        void a();

        void b();
    }
}

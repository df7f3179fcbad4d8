package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.KsAdSDKImpl;

/** Plain stand-in for the KS ad SDK's entry point; the SDK's state is kept by KsAdSDKImpl. */
public class KsAdSDK {

    public static boolean init(Context context, SdkConfig config) {
        KsAdSDKImpl.get().init(context, config);
        return true;
    }

    public static Context getContext() {
        return KsAdSDKImpl.get().getContext();
    }

    public static String getSDKVersion() {
        return "3.3.40-standin";
    }

    /** The loader, or null before init, as with the SDK. */
    public static KsLoadManager getLoadManager() {
        return getContext() == null ? null : KsLoadManager.INSTANCE;
    }
}

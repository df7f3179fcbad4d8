package com.kwad.sdk.api.loader;

import android.content.Context;

/** Plain stand-in for the KS ad SDK's plug-in context wrapper: no plug-in, so the context as is. */
public class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }
}

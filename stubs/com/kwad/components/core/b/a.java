package com.kwad.components.core.b;

import android.util.Log;

/** Plain stand-in for the KS ad SDK's error log. */
public class a {
    public static void a(Throwable e) {
        Log.e("KSAdSDK", "error", e);
    }
}

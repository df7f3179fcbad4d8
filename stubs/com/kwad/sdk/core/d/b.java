package com.kwad.sdk.core.d;

import android.util.Log;

/** Plain stand-in for the KS ad SDK's log. */
public class b {
    public static void a(String tag, String msg) {
        Log.w(tag, msg);
    }
}

package com.kwad.sdk.kwai.kwai.kwai;

import android.app.Activity;

/** Plain stand-in for the KS ad SDK's count of start-up reminders shown on a screen. */
public class b {
    private static int shown;

    public static void a(Activity activity) {
        shown++;
    }

    /** How many were shown. */
    public static int a() {
        return shown;
    }
}

package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.api.KsAdSDK;

/**
 * Plain stand-in for the KS ad SDK's cached server config, read from the SDK context's
 * SharedPreferences file "ksadsdk_config". The defaults leave the install reminders off.
 */
public class d {
    public static final String FILE = "ksadsdk_config";

    private static SharedPreferences prefs() {
        Context context = KsAdSDK.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static int get(String key, int fallback) {
        SharedPreferences prefs = prefs();
        return prefs == null ? fallback : prefs.getInt(key, fallback);
    }

    /** Seconds before the reminder for a downloaded ad; 0 or less: none. */
    public static int p() {
        return get("installTipsShowSeconds", 0);
    }

    /** How that reminder shows: 1 a pressable overlay, 2 a dialog, else a plain overlay. */
    public static int q() {
        return get("installTipsShowMode", 1);
    }

    /** Start-up reminder: 0 none, 1 a dialog, 2 an overlay. */
    public static int r() {
        return get("initDialogType", 0);
    }

    /** Milliseconds before the start-up reminder. */
    public static long s() {
        return get("initDialogDelayMs", 3000);
    }

    /** Seconds before the reminder for a creative still not installed; below 0: none. */
    public static int G() {
        return get("notInstalledTipsSeconds", -1);
    }
}

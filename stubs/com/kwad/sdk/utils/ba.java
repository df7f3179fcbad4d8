package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

/** Plain stand-in for the KS ad SDK's main-thread runner: now (on the main thread) or later. */
public class ba {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void a(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}

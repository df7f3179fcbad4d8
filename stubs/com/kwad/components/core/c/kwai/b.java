package com.kwad.components.core.c.kwai;

/** Plain stand-in for the KS ad SDK's record of whether another ad overlay is up. */
public class b {
    private static int shown;

    public static boolean a() {
        return shown > 0;
    }

    public static void a(boolean up) {
        shown = Math.max(0, shown + (up ? 1 : -1));
    }
}

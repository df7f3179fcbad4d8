package com.qq.e.comm.managers;

import android.content.Context;

/** Plain stand-in for the GDT ad SDK's entry point: remembers the app it was started for. */
public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        // Only remembers the id.
        appId = id;
    }
}

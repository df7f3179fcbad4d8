package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Plain stand-in for the KS ad SDK's package checks. */
public class ag {

    /** Whether the package is installed. */
    public static boolean a(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 1 when the package is installed, else 0. */
    public static int b(Context context, String packageName) {
        return a(context, packageName) ? 1 : 0;
    }
}

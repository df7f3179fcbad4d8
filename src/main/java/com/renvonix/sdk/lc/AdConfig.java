/*
 * A single static lookup of the isGDT flag, read on every call, so a value written later is seen
 * by the next caller.
 */
package com.renvonix.sdk.lc;

import android.content.Context;

/**
 * The app's ad configuration: which network serves ads. It is kept in the app's SharedPreferences
 * file named by the package, the one GDTAdManagerHolder uses, and is GDT unless stored otherwise.
 */
public class AdConfig {

    public static boolean isGDT(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("isGDT", true);
    }
}

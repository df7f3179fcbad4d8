package com.kwad.sdk.kwai.kwai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Plain stand-in for the KS ad SDK's install dialog: one at a time, install or cancel. */
public class a {
    private static AlertDialog dialog;

    /** Whether one is showing. */
    public static boolean b() {
        return dialog != null && dialog.isShowing();
    }

    public static boolean a(Activity activity, AdTemplate adTemplate, DialogInterface.OnDismissListener dismissListener,
                            DialogInterface.OnClickListener clickListener) {
        String appName = com.kwad.sdk.core.response.a.d.i(adTemplate).adBaseInfo.appName;
        dialog = new AlertDialog.Builder(activity)
                .setMessage("「" + appName + "」已下载完成，是否立即安装？")
                .setPositiveButton("立即安装", clickListener)
                .setNegativeButton("取消", clickListener)
                .setOnDismissListener(dismissListener)
                .show();
        return true;
    }

    /** Dismisses the dialog; whether one was showing. */
    public static boolean c() {
        boolean showing = b();
        if (showing) {
            dialog.dismiss();
        }
        dialog = null;
        return showing;
    }
}

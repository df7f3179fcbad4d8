package com.kongzue.dialog.util;

import android.app.Dialog;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

/** Replacement for the Kongzue DialogV3 base: an Android dialog shown on an activity. */
public abstract class BaseDialog {
    protected AppCompatActivity context;
    protected Dialog dialog;

    protected void showDialog(Dialog dialog) {
        this.dialog = dialog;
        dialog.show();
        if (DialogSettings.style == DialogSettings.STYLE.STYLE_MIUI) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * Replacement for the Kongzue DialogV3 wait dialog: a spinner and a message. Only one wait or
 * tip dialog is up at a time: a new one takes the place of the one before.
 */
public class WaitDialog extends BaseDialog {
    private static WaitDialog shown;

    public static WaitDialog show(AppCompatActivity context, String message) {
        return show(context, message, new ProgressBar(context));
    }

    static WaitDialog show(AppCompatActivity context, String message, View icon) {
        if (shown != null) {
            shown.doDismiss();
        }
        WaitDialog wait = new WaitDialog();
        wait.context = context;
        Dialog dialog = new Dialog(context, DialogSettings.tipTheme.alertTheme());
        LinearLayout box = new LinearLayout(context);
        box.setPadding(48, 48, 48, 48);
        box.addView(icon);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(32, 0, 0, 0);
        box.addView(messageView);
        dialog.setContentView(box);
        wait.showDialog(dialog);
        shown = wait;
        return wait;
    }
}

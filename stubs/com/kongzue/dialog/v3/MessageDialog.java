package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * Replacement for the Kongzue DialogV3 message dialog: a title, a message and OK / cancel
 * buttons on an Android AlertDialog. A button's listener that returns true keeps it open.
 */
public class MessageDialog extends BaseDialog {
    private String title, message, okText, cancelText;
    private TextInfo messageTextInfo;
    private OnDialogButtonClickListener okListener, cancelListener;

    public static MessageDialog build(AppCompatActivity context) {
        MessageDialog dialog = new MessageDialog();
        dialog.context = context;
        return dialog;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        messageTextInfo = textInfo;
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public MessageDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, DialogSettings.theme.alertTheme())
                .setTitle(title).setMessage(message).setCancelable(false);
        if (okText != null) builder.setPositiveButton(okText, null);
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        AlertDialog alert = builder.create();
        showDialog(alert);
        bind(alert.getButton(DialogInterface.BUTTON_POSITIVE), okListener);
        bind(alert.getButton(DialogInterface.BUTTON_NEGATIVE), cancelListener);
        TextView messageView = alert.findViewById(android.R.id.message);
        if (messageTextInfo != null && messageTextInfo.getGravity() != -1 && messageView != null) {
            messageView.setGravity(messageTextInfo.getGravity());
        }
        return this;
    }

    private void bind(Button button, OnDialogButtonClickListener listener) {
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener == null || !listener.onClick(this, v)) {
                    doDismiss();
                }
            });
        }
    }
}

package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Replacement for the Kongzue DialogV3 tip: a mark for its type and a message, which takes the
 * wait dialog's place and closes itself after 1.5 seconds.
 */
public class TipDialog extends WaitDialog {
    private static final long SHOW_MS = 1500;

    /**
     * There are two types here; DialogV3 also has WARNING and OTHER.
     */
    public enum TYPE {
        SUCCESS("✓"), ERROR("✕");

        final String mark;

        TYPE(String mark) {
            this.mark = mark;
        }
    }

    public static WaitDialog show(AppCompatActivity context, String message, TYPE type) {
        TextView mark = new TextView(context);
        mark.setText(type.mark);
        mark.setTextSize(24);
        WaitDialog tip = WaitDialog.show(context, message, mark);
        new Handler(Looper.getMainLooper()).postDelayed(tip::doDismiss, SHOW_MS);
        return tip;
    }
}

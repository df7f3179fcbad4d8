package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shared by the plain ad SDK stand-ins (GDT, KS): the main-thread handler that delivers their
 * callbacks, and the placeholder an offline ad shows: one solid block with a word saying it is an
 * ad. GDT's placeholders are blue with white text, KS's orange with black text.
 */
public final class AdPlaceholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int GDT = 0xFF1565C0, KS = 0xFFFF9800;

    public static TextView view(Context context, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setBackgroundColor(colour);
        view.setTextColor(colour == GDT ? Color.WHITE : Color.BLACK);
        view.setMinHeight(160);
        return view;
    }
}

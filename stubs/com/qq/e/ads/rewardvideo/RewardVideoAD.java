package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the GDT ad SDK's reward video: offline, a load answers onADLoad then
 * onVideoCached on the main thread (onError for an empty position id); showAD opens the
 * placeholder "video" in a dialog, and closing it completes it: onVideoComplete, onReward,
 * onADClose.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.MAIN.post(() -> {
            AdError error = AdError.forPosId(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** An ad can be shown once. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(AdPlaceholder.view(activity, "激励视频广告", AdPlaceholder.GDT));
        // Closing at any time counts as a completed video and grants the reward.
        dialog.setOnDismissListener(d -> {
            listener.onVideoComplete();
            listener.onReward(Collections.emptyMap());
            listener.onADClose();
        });
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
    }
}

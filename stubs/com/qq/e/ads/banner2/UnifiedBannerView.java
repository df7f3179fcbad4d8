package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the GDT ad SDK's banner view: offline, a load fills it with a placeholder
 * and answers onADReceive on the main thread (onNoAD for an empty position id). Tapping the
 * placeholder closes the banner: onADClosed.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Empty body: the policy is ignored, while the SDK applies it to download confirmation.
     */
    public void setDownConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    /**
     * No network request is made: any non-empty position id always gets a placeholder.
     */
    public void loadAD() {
        AdPlaceholder.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = AdError.forPosId(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), "横幅广告  ✕", AdPlaceholder.GDT));
            getChildAt(0).setOnClickListener(v -> listener.onADClosed());
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

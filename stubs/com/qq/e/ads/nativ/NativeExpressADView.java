package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the GDT ad SDK's native express ad view: a placeholder picture ad (pattern
 * 1, no video). Tapping it closes it: it leaves its parent and the listener hears onADClosed.
 */
public class NativeExpressADView extends FrameLayout implements AdData {
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdPlaceholder.view(context, "广告  ✕", AdPlaceholder.GDT));
        getChildAt(0).setOnClickListener(v -> {
            if (getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) getParent()).removeView(this);
            }
            listener.onADClosed(this);
        });
    }

    public AdData getBoundData() {
        return this;
    }

    /**
     * Fixed at 1 (picture), whereas the SDK reports the real pattern of the ad.
     */
    @Override
    public int getAdPatternType() {
        return 1;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Reports onVideoCached with no video to cache.
     */
    public void preloadVideo() {
        AdPlaceholder.MAIN.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoCached(this);
            }
        });
    }

    public void render() {
        AdPlaceholder.MAIN.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}

package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the GDT ad SDK's splash ad: offline, fetchAndShowIn puts a placeholder in
 * the container on the main thread (onADLoaded, onADPresent, onADExposure), and answers
 * onADDismissed after five seconds, or at once when the placeholder is tapped
 * (skip). An empty position id answers onNoAD.
 */
public class SplashAD {
    private static final long SHOW_MS = 5000;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    /**
     * fetchDelay is ignored here.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdPlaceholder.MAIN.post(() -> {
            AdError error = AdError.forPosId(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View ad = AdPlaceholder.view(container.getContext(), "开屏广告  跳过", AdPlaceholder.GDT);
            ad.setOnClickListener(v -> dismiss());
            container.addView(ad);
            // A fixed expiry of 30 minutes, not one sent with the ad.
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            listener.onADPresent();
            listener.onADExposure();
            // onADTick is never called here, while the SDK ticks during display.
            AdPlaceholder.MAIN.postDelayed(this::dismiss, SHOW_MS);
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}

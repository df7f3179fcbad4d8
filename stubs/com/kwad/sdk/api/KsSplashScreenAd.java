package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the KS ad SDK's splash ad: its view is a placeholder that starts showing at
 * once (onAdShowStart), ends after five seconds (onAdShowEnd), and is skipped when tapped
 * (onSkippedAd).
 */
public class KsSplashScreenAd {
    private static final long SHOW_MS = 5000;
    private boolean ended;

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = AdPlaceholder.view(context, "快手开屏广告  跳过", AdPlaceholder.KS);
        // A tap anywhere on the view skips here, and nothing calls onAdClicked, unlike in the KS
        // SDK.
        view.setOnClickListener(v -> {
            if (!ended) {
                ended = true;
                listener.onSkippedAd();
            }
        });
        AdPlaceholder.MAIN.post(listener::onAdShowStart);
        AdPlaceholder.MAIN.postDelayed(() -> {
            if (!ended) {
                ended = true;
                listener.onAdShowEnd();
            }
        }, SHOW_MS);
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}

package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the KS ad SDK's feed ad: its view is a placeholder, shown (onAdShow) once
 * made; tapping it is the "not interested" close (onDislikeClicked).
 */
public class KsFeedAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        View view = AdPlaceholder.view(context, "快手广告  ✕", AdPlaceholder.KS);
        // Nothing here calls onAdClicked, which the KS SDK calls when its ad is tapped.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onDislikeClicked();
        });
        AdPlaceholder.MAIN.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}

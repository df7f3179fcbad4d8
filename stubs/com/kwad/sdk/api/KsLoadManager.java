package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the KS ad SDK's loader: offline, a load delivers one placeholder ad on the
 * main thread, or onError for an empty (not positive) position id.
 */
public class KsLoadManager {
    static final KsLoadManager INSTANCE = new KsLoadManager();

    private static void deliver(KsScene scene, ErrorListener listener, Runnable load) {
        AdPlaceholder.MAIN.post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(40003, "empty position id");
            } else {
                load.run();
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        deliver(scene, listener, () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        deliver(scene, listener, () -> {
            // Always 1 here; the KS SDK passes the number of ads the request got.
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        deliver(scene, listener, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}

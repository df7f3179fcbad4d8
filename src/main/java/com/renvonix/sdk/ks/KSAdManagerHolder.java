/*
 * Loads KS feed and interstitial ads for a given screen, each loader first making sure the SDK is
 * started through the shared sInit flag. Results arrive later in KS listener callbacks. Errors are
 * only logged, so callers get no failure signal and the screen keeps whatever it already shows.
 */
package com.renvonix.sdk.ks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * Static holder for the KS network, the fallback of GDTAdManagerHolder when AdConfig is not GDT.
 */
public class KSAdManagerHolder {
    private static final long NativeExpressAd_posId = 90009001L;
    private static final long Interstitial_posId = 90009002L;
    public static final long SPLASH_posId = 90009003L;

    private static final String APP_ID = "YOUR_KS_APP_ID";

    /**
     * Set only after KsAdSDK.init has returned, so an init that throws leaves it false and the
     * next call tries again.
     */
    private static boolean sInit;

    public static void init(Context context) {
        // Every loader calls init first, and calls after the first do nothing.
        if (!sInit) {
            KsAdSDK.init(context, new SdkConfig.Builder().appId(APP_ID).build());
            sInit = true;
        }
    }

    /**
     * Places the first feed ad in express_container and hides mTvBackMsg while the ad is there;
     * mTvBackMsg may be null, and every use of it checks for that.
     */
    public static void loadNativeExpressAD(final AppCompatActivity me, final FrameLayout express_container, final TextView mTvBackMsg) {
        init(me.getApplicationContext());
        KsAdSDK.getLoadManager().loadConfigFeedAd(new KsScene.Builder(NativeExpressAd_posId).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + code + "+msg = " + msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list returns before the container is touched, so the fallback
                // text stays as it was.
                if (list == null || list.isEmpty()) {
                    return;
                }
                KsFeedAd ad = list.get(0);
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onDislikeClicked() {
                        // Closing the ad brings the fallback text back.
                        express_container.removeAllViews();
                        if (mTvBackMsg != null) {
                            mTvBackMsg.setVisibility(View.VISIBLE);
                        }
                    }
                });
                express_container.setVisibility(View.VISIBLE);
                // Clearing first means a repeat call replaces the earlier ad rather than stacking
                // a second view beside it.
                express_container.removeAllViews();
                if (mTvBackMsg != null) {
                    mTvBackMsg.setVisibility(View.GONE);
                }
                express_container.addView(ad.getFeedView(me));
            }
        });
    }

    public static void loadInterstitialAd(final AppCompatActivity me) {
        init(me.getApplicationContext());
        KsAdSDK.getLoadManager().loadInterstitialAd(new KsScene.Builder(Interstitial_posId).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + code + "+msg = " + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // The list arrives after the request has returned, by which time the screen may be
                // closing, so a finishing activity gets nothing; only the first ad of the list is
                // ever shown.
                if (list != null && !list.isEmpty() && !me.isFinishing()) {
                    list.get(0).showInterstitialAd(me, new KsVideoPlayConfig.Builder().build());
                }
            }
        });
    }
}

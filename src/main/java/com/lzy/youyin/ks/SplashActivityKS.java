/*
 * Sets up the KS splash in two stages: onCreate starts an asynchronous load at SPLASH_posId, and
 * the loaded ad's view goes into the container. From then on, this activity, registered as the
 * ad's interaction listener, decides when the screen closes.
 */
package com.lzy.youyin.ks;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lzy.youyin.R;
import com.renvonix.sdk.ks.KSAdManagerHolder;

/**
 * KS splash screen: shows a KS splash ad in its container and leaves when the ad ends, is
 * skipped, or fails.
 */
public class SplashActivityKS extends AppCompatActivity implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final FrameLayout container = findViewById(R.id.splash_container);
        // init has to come before KsAdSDK.getLoadManager(), because the holder is what starts the
        // KS SDK with its app id.
        KSAdManagerHolder.init(getApplicationContext());
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(KSAdManagerHolder.SPLASH_posId).build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + code + "+msg = " + msg);
                        // A load error finishes the screen at once; without this nothing would
                        // close it, since the interaction callbacks only exist once an ad view has
                        // been made.
                        finish();
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                        // This activity is passed both as the context and as the
                        // SplashScreenAdInteractionListener, the type whose end, skip and
                        // show-error callbacks below call finish.
                        container.addView(ad.getView(SplashActivityKS.this, SplashActivityKS.this));
                    }
                });
    }

    @Override
    public void onAdShowEnd() {
        finish();
    }

    @Override
    public void onSkippedAd() {
        finish();
    }

    @Override
    public void onAdShowError(int code, String extra) {
        finish();
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onAdClicked() {
    }
}

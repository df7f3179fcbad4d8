/*
 * Sets up the GDT splash in a fixed order: the layout first, then the permission check and GDT
 * initialisation, then a SplashAD bound to the container with this activity as its listener. Of
 * the listener callbacks, only dismissal and no-ad do anything, and both finish the screen.
 */
package com.lzy.youyin.gdt;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.youyin.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;

/**
 * GDT splash screen: asks for the permissions the ads use, shows a splash ad in its container and
 * leaves when the ad is dismissed or none comes. The ad is fetched at once, so the screen never
 * waits on a permission answer that may not come.
 */
public class SplashActivity extends AppCompatActivity implements SplashADListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GDTAdManagerHolder.checkAndRequestPermission(this);
        // init runs on the application context before the SplashAD is built, so the SDK is ready
        // before the fetch; the boolean returned by the permission check above is not used here.
        GDTAdManagerHolder.init(getApplicationContext());
        FrameLayout container = findViewById(R.id.splash_container);
        new SplashAD(this, GDTAdManagerHolder.SPLASH_mCodeId, this, GDTAdManagerHolder.AD_TIME_OUT)
                .fetchAndShowIn(container);
    }

    @Override
    public void onADDismissed() {
        finish();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
        // Finishing here, and not only on dismissal, means a failed fetch closes the screen
        // instead of leaving an empty container behind.
        finish();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }
}

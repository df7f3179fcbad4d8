package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the GDT ad SDK's splash events. */
public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);
}

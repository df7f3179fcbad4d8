package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the GDT ad SDK's interstitial events. */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();

    void onVideoCached();
}

package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

import com.kwad.components.core.c.kwai.b;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the KS ad SDK's interstitial: showing it opens the placeholder in a dialog on
 * the activity, which counts as an ad overlay up until it is closed.
 */
public class KsInterstitialAd {

    /**
     * config is ignored here, unlike in the KS SDK.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(AdPlaceholder.view(activity, "快手插屏广告", AdPlaceholder.KS));
        dialog.setOnDismissListener(d -> b.a(false));
        dialog.show();
        b.a(true);
    }
}

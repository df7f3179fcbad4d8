package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;

/** Plain stand-in for the KS ad SDK's readers of an ad. */
public class a {

    /** The package name of the app the ad offers. */
    public static String D(AdInfo adInfo) {
        return adInfo.adBaseInfo.appPackageName;
    }
}

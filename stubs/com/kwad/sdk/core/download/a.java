package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.model.AdInfo;

/** Plain stand-in for the KS ad SDK's downloads: where the APK of an ad was downloaded to. */
public class a {
    public static String a(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }
}

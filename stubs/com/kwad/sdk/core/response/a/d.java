package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Plain stand-in for the KS ad SDK's readers of an ad response. */
public class d {

    /** The response's ad. */
    public static AdInfo i(AdTemplate adTemplate) {
        return adTemplate.adInfoList.isEmpty() ? new AdInfo() : adTemplate.adInfoList.get(0);
    }

    /** The ad's id: that of its creative. */
    public static long t(AdTemplate adTemplate) {
        return i(adTemplate).adBaseInfo.creativeId;
    }
}

package com.kwad.sdk.core.response.model;

import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the KS ad SDK's ad response: the scene it was asked for and its ads. */
public class AdTemplate {
    public KsScene mAdScene;
    public final List<AdInfo> adInfoList = new ArrayList<>();
}

package com.kwad.sdk.service.kwai;

import android.content.Context;

/** Plain stand-in for the KS ad SDK's context provider service. */
public interface d {
    Context a();
}

package com.kwad.sdk.api;

/** Plain stand-in for the KS ad SDK's video play settings; the placeholder ads play no video. */
public class KsVideoPlayConfig {

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}

package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Plain stand-in for the KS ad SDK's report item: action type (c), source (h), button (l). */
public class f {
    public int actionType, source, buttonAction;
    public AdTemplate adTemplate;

    public f c(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public f h(int source) {
        this.source = source;
        return this;
    }

    public f l(int buttonAction) {
        this.buttonAction = buttonAction;
        return this;
    }
}

package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plain stand-in for the KS ad SDK's reporter: keeps what is reported, in order, in a list. */
public class a {
    public static final List<f> REPORTED = new CopyOnWriteArrayList<>();

    public static void a(AdTemplate adTemplate, f item) {
        item.adTemplate = adTemplate;
        REPORTED.add(item);
    }

    public static void c(AdTemplate adTemplate, JSONObject extra, f item) {
        a(adTemplate, item);
    }

    public static void d(AdTemplate adTemplate, int actionType, JSONObject extra) {
        a(adTemplate, new f().c(actionType));
    }
}

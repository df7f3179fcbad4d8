package com.kwad.sdk.kwai.kwai;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

import standin.AdPlaceholder;

/**
 * Plain stand-in for the KS ad SDK's install reminder overlay: a bar at the bottom of the screen
 * naming the app to install. When pressing is enabled a tap takes it away.
 */
public class d {
    private final TextView view;

    public d(Context context, AdTemplate adTemplate, boolean isInstalled, boolean enablePress, boolean isDelayed) {
        String appName = com.kwad.sdk.core.response.a.d.i(adTemplate).adBaseInfo.appName;
        view = AdPlaceholder.view(context, "安装「" + appName + "」", AdPlaceholder.KS);
        if (enablePress) {
            view.setOnClickListener(v -> a());
        }
    }

    public void a(FrameLayout content) {
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void a() {
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
    }
}

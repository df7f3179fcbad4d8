package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Plain stand-in for the KS ad SDK's activity tracker: which activity is resumed now. */
public class a implements Application.ActivityLifecycleCallbacks {
    private static final a INSTANCE = new a();
    private static Activity resumed;

    public static void a(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static a c() {
        return INSTANCE;
    }

    /** The activity now resumed, or null. */
    public static Activity e() {
        return resumed;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

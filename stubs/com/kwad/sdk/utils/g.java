package com.kwad.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Plain stand-in for the KS ad SDK's background scheduler: runs work after a delay off the main thread. */
public class g {
    private static final ScheduledExecutorService POOL = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ksad-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static void a(Runnable runnable, long delay, TimeUnit unit) {
        POOL.schedule(runnable, delay, unit);
    }
}

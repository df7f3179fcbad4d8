/*
 * Checks that SplashActivityStartUp finishes itself and forwards to the splash chosen by the
 * stored isGDT flag. It then checks that the chosen splash puts exactly one view in its container
 * and closes within five seconds of looper time.
 */
package com.lzy.youyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lzy.youyin.gdt.SplashActivity;
import com.lzy.youyin.ks.SplashActivityKS;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityStartUpTest {

    /**
     * The splash is built from the very intent the startup screen started, so it sees the same
     * extras that screen set.
     */
    private static Activity launchAndFollow(Class<? extends Activity> expected) {
        SplashActivityStartUp start = Robolectric.setupActivity(SplashActivityStartUp.class);
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());
        // Five seconds of main-looper time must be enough for the splash to finish without any
        // input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void routesToTheGdtSplashByDefaultWhichAsksPermissionsShowsTheAdAndLeaves() {
        launchAndFollow(SplashActivity.class);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void gdtSplashLeavesWhenNoAdComes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // onNoAD is called directly and finishes in the same call, so no looper idling is needed
        // before the check.
        splash.onNoAD(new AdError(5004, "no ad"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesToTheKsSplashWhenConfiguredWhichShowsTheAdAndLeaves() {
        // With isGDT stored as false, the same flow must lead to SplashActivityKS instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvonix.guitarjx", 0).edit()
                .putBoolean("isGDT", false).commit();
        launchAndFollow(SplashActivityKS.class);
    }
}

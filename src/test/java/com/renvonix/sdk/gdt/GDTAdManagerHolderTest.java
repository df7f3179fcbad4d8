/*
 * Tests GDTAdManagerHolder on a live ProblemActivity. It covers the permission check, with its
 * explain dialog and once-a-day limit, and the native, interstitial, reward video and banner
 * loaders, whose results appear after the main looper is idled. Views are read back with
 * AppLauncher.texts and the shadows' dialog lists.
 */
package com.renvonix.sdk.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.youyin.AppLauncher;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.renvonix.sdk.ProblemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDTAdManagerHolderTest {
    /**
     * The five permissions the check is expected to cover; the first test grants only the first
     * one and expects a request for the other four.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ProblemActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(ProblemActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permissionPromptExplainsFirstThenIsThrottledTheSameDayAndPassesWhenAllHeld() {
        ShadowActivity shadow = shadowOf(activity);
        // With only the phone permission held, the check returns false and shows the explain
        // dialog before it asks the system.
        shadowOf(activity.getApplication()).grantPermissions(ALL[0]);
        assertFalse(GDTAdManagerHolder.checkAndRequestPermission(activity));
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppLauncher.texts(explain.getWindow().getDecorView()).startsWith("温馨提示"));
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(explain.isShowing());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(1024, asked.requestCode);
        // The request uses code 1024 and lists exactly the four permissions not held, in the order
        // of ALL.
        assertEquals(Arrays.asList(ALL).subList(1, 5), Arrays.asList(asked.requestedPermissions));

        // A second call on the same day returns false again, but it neither asks the system (the
        // last request is the same object) nor shows another dialog.
        assertFalse(GDTAdManagerHolder.checkAndRequestPermission(activity));
        assertSame(asked, shadow.getLastRequestedPermission());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

        shadowOf(activity.getApplication()).grantPermissions(ALL);
        // permissionTime is moved back 86,400,000 ms, a full day, so the daily limit no longer
        // blocks; with all five permissions held, the check now returns true.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit()
                .putLong("permissionTime", System.currentTimeMillis() - 86_400_000L).commit();
        assertTrue(GDTAdManagerHolder.checkAndRequestPermission(activity));
    }

    @Test
    public void nativeAdTakesTheContainerAndGivesTheFallbackTextBackOnClose() {
        FrameLayout container = new FrameLayout(activity);
        TextView fallback = new TextView(activity);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, fallback);
        idle();
        assertEquals(1, container.getChildCount());
        NativeExpressADView ad = (NativeExpressADView) container.getChildAt(0);
        assertEquals(View.GONE, fallback.getVisibility());
        // Clicking the ad view's first child acts as closing the ad, which has to bring the
        // fallback text back.
        ad.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, fallback.getVisibility());
    }

    @Test
    public void interstitialIsShownOnceRenderedAndReplacedByTheNextLoad() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        // The second load closes the first dialog at once, before any idling; the new dialog only
        // shows after the looper runs.
        assertFalse(first.isShowing());
        idle();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardVideoWaitsThenTipsSuccessAndShowsTheVideo() {
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("请稍候...", AppLauncher.texts(wait.getWindow().getDecorView()));
        idle();
        assertFalse(wait.isShowing());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // After loading, the second-to-last dialog shown is the success tip, and the last one,
        // still open, is the video.
        assertEquals("✓ | 加载成功，即将显示", AppLauncher.texts(shown.get(shown.size() - 2).getWindow().getDecorView()));
        Dialog video = shown.get(shown.size() - 1);
        assertTrue(video.isShowing());
        assertEquals("激励视频广告", AppLauncher.texts(video.getWindow().getDecorView()));
    }

    @Test
    public void bannerFillsTheWidthAt6_4To1IsReplacedAndRemovedOnClose() {
        FrameLayout container = new FrameLayout(activity);
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "");
        idle();
        // An empty id leaves the container empty.
        assertEquals(0, container.getChildCount());
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner");
        idle();
        View first = container.getChildAt(0);
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "banner");
        idle();
        assertEquals(1, container.getChildCount());
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // A repeat load replaces the banner instead of adding a second one.
        assertNotSame(first, banner);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, banner.getLayoutParams().width);
        // The banner spans the display width, with a height of width/6.4 rounded: a 1080-pixel
        // width gives 168.75, stored as 169.
        assertEquals(Math.round(size.x / 6.4f), banner.getLayoutParams().height);
        // Clicking the banner's first child closes it and leaves the container empty.
        banner.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }
}

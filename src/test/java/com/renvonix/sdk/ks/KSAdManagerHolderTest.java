/*
 * Starts a ProblemActivity with the boolean "isGDT" set to false, calls GDTAdManagerHolder's load
 * methods and checks the KS ads that come up. Every load is followed by idling the main looper, so
 * that queued main-thread work has run before the assertions that depend on it. Native ads are
 * checked through the children of a FrameLayout container and the visibility of a fallback
 * TextView. Interstitials are checked through Robolectric's ShadowDialog. HuaweiScreen changes
 * only the channel-name string, so the same native load can be compared across channels.
 */
package com.renvonix.sdk.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.youyin.AppLauncher;
import com.renvonix.sdk.ProblemActivity;
import com.renvonix.sdk.R;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The KS fallback, reached through GDTAdManagerHolder with AdConfig on KS. */
@RunWith(RobolectricTestRunner.class)
public class KSAdManagerHolderTest {
    /**
     * A fresh activity for each test, made by setUp.
     */
    private ProblemActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(ProblemActivity.class);
        // commit writes at once, so the flag is stored before any test loads an ad. The tests that
        // use HuaweiScreen see it too, because both activities share the package name that names
        // this preferences file.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("isGDT", false).commit();
    }

    @Test
    public void nativeAdIsAKsFeedAdInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        TextView fallback = new TextView(activity);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, fallback);
        // The ad arrives through queued work, so the container is only filled once the looper has
        // been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The one child is the KS feed placeholder, with the text that KsFeedAd.getFeedView gives
        // it.
        assertEquals("快手广告  ✕", AppLauncher.texts(container));
        // While an ad is shown, the fallback text is hidden.
        assertEquals(View.GONE, fallback.getVisibility());
        // KsFeedAd turns a tap into onDislikeClicked; the asserts show that the holder then
        // removes the ad and shows the fallback again.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, fallback.getVisibility());

        // The channel (CONFIG) is not one that "HUAWEI" contains: an ad loads without fallback text.
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap above emptied the container, so this count of one is only the new ad.
        assertEquals(1, container.getChildCount());
    }

    /** A screen of an app built for the HUAWEI channel. */
    public static class HuaweiScreen extends ProblemActivity {
        /**
         * Built on the first call and then reused, so every lookup sees the same override.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // A Resources on the same assets, metrics and configuration that differs only in
                // getString for R.string.channel_name; every other id is passed to the base
                // resources.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel_name ? "HUAWEI" : base.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void onTheHuaweiChannelANativeAdNeedsFallbackText() {
        // Both activities share a package name, so the "isGDT" value written in setUp applies here
        // too.
        HuaweiScreen huawei = Robolectric.setupActivity(HuaweiScreen.class);
        FrameLayout container = new FrameLayout(huawei);
        GDTAdManagerHolder.loadNativeExpressAD(huawei, container, null);
        shadowOf(Looper.getMainLooper()).idle();
        // On this channel, a load with a null fallback view adds nothing.
        assertEquals(0, container.getChildCount());
        GDTAdManagerHolder.loadNativeExpressAD(huawei, container, new TextView(huawei));
        shadowOf(Looper.getMainLooper()).idle();
        // Passing a TextView is enough for the ad to load.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialAndRewardVideoBothShowAKsInterstitial() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the dialog shown most recently, here the one opened by
        // KsInterstitialAd.showInterstitialAd.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("快手插屏广告", AppLauncher.texts(first.getWindow().getDecorView()));
        // The reward-video load also ends in a KS interstitial, and showInterstitialAd makes a new
        // Dialog on each call, so the next check finds a different dialog.
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertEquals("快手插屏广告", AppLauncher.texts(second.getWindow().getDecorView()));
    }
}

/*
 * Wraps one ad SDK: a one-time lazy init, a day-limited permission prompt, and loaders for native
 * express, interstitial, reward video and banner ads. The native, interstitial and reward loaders
 * first check AdConfig.isGDT and otherwise hand off to KSAdManagerHolder; the banner loader does
 * not check. Each loader calls init before building an SDK object, then calls loadAD, and its
 * listener shows or inserts the ad once the SDK reports it loaded, rendered or cached. The
 * interstitial, reward and banner objects live in static fields, so a new load replaces the
 * previous one.
 */
package com.renvonix.sdk.gdt;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.R;
import com.renvonix.sdk.ks.KSAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class GDTAdManagerHolder {
    /**
     * The native loader picks this id or the next one at random on each load.
     */
    private static final String NativeExpressAd_mCodeId = "YOUR_NATIVE_EXPRESS_POS_ID";
    private static final String NativeExpressAd_mCodeId_2 = "YOUR_NATIVE_EXPRESS_POS_ID_2";
    private static final String Interstitial_mCodeId = "YOUR_INTERSTITIAL_POS_ID";

    private static final String RewardVideo_mCodeId = "YOUR_REWARD_VIDEO_POS_ID";
    public static final String SPLASH_mCodeId = "YOUR_SPLASH_POS_ID";

    /**
     * Current banner, replaced on each banner load and read by its own listener when adding or
     * removing the view.
     */
    public static UnifiedBannerView bv;

    /**
     * Kept so the next interstitial load can close and destroy the previous ad before making a new
     * one.
     */
    private static UnifiedInterstitialAD iad;

    /**
     * Overwritten on each reward load; the listener reads this field, not a captured instance.
     */
    private static RewardVideoAD rewardVideoAD;


    private static final String APP_ID = "YOUR_GDT_APP_ID";
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";

    public static final int AD_TIME_OUT = 5000;


    /**
     * Set after the first GDTAdSdk.init so later init calls skip it.
     */
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            GDTAdSdk.init(context, APP_ID);
            sInit = true;
        }
    }

    /**
     * Returns true only when all five permissions are already held. It returns false when it has
     * just asked, since the answer comes later through the activity, and when the daily limit
     * below skips the check.
     */
    @TargetApi(23)
    public static boolean checkAndRequestPermission(final Activity mActivity) {

        // Formats to calendar days in the default time zone, so comparing two formatted strings
        // tests for the same day.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SharedPreferences preferences = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        long timeNow = System.currentTimeMillis();
        // 0 means no prompt has ever been recorded; the check below depends on reading it before
        // the write that follows.
        long permissionTime = preferences.getLong("permissionTime", 0);
        int permissionNum = preferences.getInt("permissionNum", 0);


        Log.e("xxxxxx", "xxxxxxpermission" + simpleDateFormat.format(permissionTime) + "  " + permissionNum);

        // Skips when a previous call happened today and fewer than two have been counted. Trace:
        // the first call ever stores num 1; a second call that day returns false; the next day the
        // dates differ, so it proceeds and stores num 2; from then on num is at least 2 and every
        // call checks. Note it returns false here even if everything is already granted.
        if (permissionTime != 0 && permissionNum < 2 && simpleDateFormat.format(timeNow).equals(simpleDateFormat.format(permissionTime))) {
            return false;
        }

        // Written before the permission check, so a call that finds everything granted still
        // counts.
        editor.putLong("permissionTime", timeNow);
        editor.putInt("permissionNum", permissionNum + 1);
        // commit writes synchronously, so the stored time and count are in place before any dialog
        // appears.
        editor.commit();

        // Results come back to the activity's onRequestPermissionsResult with this code.
        final int mRequestCode = 1024;

        final List<String> lackedPermission = new ArrayList<>();
        if (mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            return true;
        } else {
            // 请求所缺少的权限；首次请求前先弹窗说明用途
            if (permissionTime == 0) {
                DialogSettings.init();
                DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
                DialogSettings.theme = DialogSettings.THEME.LIGHT;
                DialogSettings.tipTheme = DialogSettings.THEME.DARK;
                // The cast requires the caller to be an AppCompatActivity.
                MessageDialog.build((AppCompatActivity) mActivity)
                        .setTitle("温馨提示")
                        .setMessage("该APP，需要访问如下权限：\n存储权限(用于访问本地数据采集存储);\n定位权限(数据统计);\n设备信息权限(数据归因、数据检测、数据统计);\n请务必允许！")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT))
                        .setOkButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                String[] mPermissionList = new String[lackedPermission.size()];
                                lackedPermission.toArray(mPermissionList);
                                // The list is copied into an array only when the user confirms,
                                // holding just the permissions found missing above.
                                mActivity.requestPermissions(mPermissionList, mRequestCode);
                                return false;
                            }
                        })
                        .setCancelButton("取消", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                Toast.makeText(mActivity, "还可以去手机设置中打开权限", Toast.LENGTH_LONG).show();
                                return false;
                            }
                        })
                        .show();
            } else {
                String[] mPermissionList = new String[lackedPermission.size()];
                lackedPermission.toArray(mPermissionList);
                mActivity.requestPermissions(mPermissionList, mRequestCode);
            }

        }

        return false;
    }



    /**
     * Shows one native express ad in express_container, hiding mTvBackMsg while an ad is visible
     * and showing it again when the ad closes.
     */
    public static void loadNativeExpressAD(final  AppCompatActivity me, final FrameLayout express_container, final  TextView mTvBackMsg) {
        if (!AdConfig.isGDT(me)){
                // "HUAWEI".contains tests whether the channel name is a substring of "HUAWEI"; for
                // channel "HUAWEI" with no back-message view, nothing is loaded from either SDK.
                if ("HUAWEI".contains(me.getString(R.string.channel_name))&&mTvBackMsg==null) return;
                KSAdManagerHolder.loadNativeExpressAD(me,  express_container,   mTvBackMsg);
                return;
        }
        GDTAdManagerHolder.init(me.getApplicationContext());
        // Width matches the parent and height wraps the content; the position id is chosen at
        // random between the two native ids on each call.
        NativeExpressAD mADManager = new NativeExpressAD(me, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new Random().nextBoolean() ? NativeExpressAd_mCodeId : NativeExpressAd_mCodeId_2, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                // loadAD(1) below asks for one ad, so only the first entry is used.
                final NativeExpressADView mADView = list.get(0);

                if (express_container.getVisibility() != View.VISIBLE) {
                    express_container.setVisibility(View.VISIBLE);
                }
                // Clears any earlier ad so the container holds only the newest one.
                if (express_container.getChildCount() > 0) {
                    express_container.removeAllViews();
                }


                // 2: video ad, preload before showing
                if (mADView.getBoundData().getAdPatternType() == 2) {

                    // A video ad is not added until onVideoCached, so the container stays empty
                    // while the video preloads.
                    mADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                            Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());

                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                            DialogSettings.init();
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoCached(NativeExpressADView view) {

                            if (view != null) {
                                // Cleared again because another load may have filled the container
                                // while this video was caching.
                                if (express_container.getChildCount() > 0) {
                                    express_container.removeAllViews();
                                }
                                if (mTvBackMsg != null) {
                                    mTvBackMsg.setVisibility(View.GONE);
                                }
                                express_container.addView(view);
                                view.render();

                            }
                        }
                    });
                    // Starts the preload that eventually fires onVideoCached above.
                    mADView.preloadVideo();
                } else {
                    if (mTvBackMsg != null) {
                        mTvBackMsg.setVisibility(View.GONE);
                    }
                    // Non-video ads are added and rendered at once.
                    express_container.addView(mADView);
                    mADView.render();

                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (mTvBackMsg != null) {
                    // Restores the message hidden when the ad was added.
                    mTvBackMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
            }
        });
        // Muted autoplay and an unmuted detail page; the same video settings are used by the
        // interstitial loader.
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();

        videoOptionBuilder.setAutoPlayPolicy(1);
        videoOptionBuilder.setAutoPlayMuted(true);
        videoOptionBuilder.setDetailPageMuted(false);
        mADManager.setVideoOption(videoOptionBuilder.build());
        // Duration bounds passed to the SDK, matching the interstitial loader.
        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(61);
        mADManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        mADManager.loadAD(1);
    }

    public static void loadUnifiedInterstitialAD(final AppCompatActivity me) {
        if (!AdConfig.isGDT(me)){
            KSAdManagerHolder.loadInterstitialAd(me);
            return;
        }
        GDTAdManagerHolder.init(me.getApplicationContext());
        // Close and destroy the previous interstitial so only one instance exists at a time.
        if (null != iad) {
            iad.close();
            iad.destroy();
            iad = null;
        }

        iad = new UnifiedInterstitialAD(me, Interstitial_mCodeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onRenderSuccess() {
                // Reads the static field, so if a newer load replaced iad, it is the newer
                // instance that gets checked and shown.
                if (null != iad) {
                    // The ad is shown as soon as it renders, only while the SDK still reports it
                    // valid.
                    if (iad.isValid()) {
                        iad.show();
                    }
                }
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {

            }
        });
        VideoOption.Builder builder = new VideoOption.Builder();

        VideoOption option =
                builder.setAutoPlayMuted(true)
                        .setAutoPlayPolicy(1)
                        .setDetailPageMuted(false)
                        .build(); //获取VideoOption对象
        iad.setVideoOption(option); //为UnifiedInterstitialAD对象设置VideoOption参数

        iad.setMinVideoDuration(0);
        iad.setMaxVideoDuration(61);
        iad.loadAD();
    }

    /**
     * In the non-GDT case this falls back to KSAdManagerHolder.loadInterstitialAd, the same call
     * the interstitial loader uses.
     */
    public static void loadRewardVideoAD(final AppCompatActivity appCompatActivity) {
        if (!AdConfig.isGDT(appCompatActivity)){
            KSAdManagerHolder.loadInterstitialAd(appCompatActivity);
            return;
        }
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext());
        // A wait dialog covers the load, followed by a success tip in onADLoad or an error tip in
        // onError.
        WaitDialog.show(appCompatActivity,"请稍候...");
        rewardVideoAD = new RewardVideoAD(appCompatActivity, RewardVideo_mCodeId, new RewardVideoADListener() {


            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADLoad() {
                TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                // Shown at once on load; an ad the SDK already reports as invalid gets a toast
                // instead.
                if (null != rewardVideoAD) {
                    if (rewardVideoAD.isValid()) {
                        rewardVideoAD.showAD(appCompatActivity);
                    } else {
                        Toast.makeText(appCompatActivity, "激励视频广告已失效，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                TipDialog.show(appCompatActivity, "请稍后再试...", TipDialog.TYPE.ERROR);
                // Formats the SDK error code and message for a short toast after the error tip.
                final String msg = String.format(
                        Locale.getDefault(),
                        "奖励拉取失败, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Toast.makeText(appCompatActivity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onADClose() {

            }
        });
        rewardVideoAD.loadAD();

    }

    /**
     * Loads a banner for the given position id into bannerContainer. Unlike the other loaders it
     * always uses this SDK.
     */
    public static void loadUnifiedBannerView(final AppCompatActivity appCompatActivity,final FrameLayout bannerContainer,String id) {
        GDTAdManagerHolder.init(appCompatActivity.getApplicationContext());

        // The previous banner is removed from this container and destroyed before a new one is
        // made.
        if (null != bv) {
            bannerContainer.removeView(bv);
            bv.destroy();
            bv = null;
        }

        bv = new UnifiedBannerView(appCompatActivity,id, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {
                // Clears the container so the banner is its only child.
                bannerContainer.removeAllViews();
                Point outPoint = new Point();
                appCompatActivity.getWindowManager().getDefaultDisplay().getSize(outPoint);
                // Banner is screen-wide with height width / 6.4; a 1080-pixel-wide screen gives
                // Math.round(168.75) = 169 pixels.
                bannerContainer.addView(bv, new FrameLayout.LayoutParams(outPoint.x, Math.round(outPoint.x / 6.4f)));
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                if (bannerContainer != null) {
                    // Removes whatever banner bv holds at close time.
                    bannerContainer.removeView(bv);
                }
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // Applies the same NOConfirm download policy as the native loader.
        bv.setDownConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        bv.loadAD();
    }


}

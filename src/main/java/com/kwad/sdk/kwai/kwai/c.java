/*
 * Singleton that decides when to prompt the user about ad APKs, either with a dialog built by
 * class a or with an in-page overlay of type d. The c(AdTemplate) and d(AdTemplate) entry points
 * wait a configured number of seconds before calling showInstallTips, which picks between the
 * dialog and the overlay. The c() entry point waits for b.a() to report success, then after a
 * delay pops a pending template and shows it. All paths share one currentDialog slot, per-ad show
 * counters that stop repeat prompts, the pending stack and the paused/deferred flags that
 * a(boolean) and d() coordinate.
 */
package com.kwad.sdk.kwai.kwai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.core.report.f;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ag;
import com.kwad.sdk.utils.ba;
import com.kwad.sdk.utils.g;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * 下载广告内部的自动弹窗管理器。
 * 负责启动/延迟的已下载弹窗与创意广告的未安装弹窗逻辑。
 */
public class c {

    /**
     * Created lazily by a() under a lock on c.class, so every caller shares one set of counters
     * and one overlay slot.
     */
    private static c sInstance;

    private c() {
    }

    public static c a() {
        if (sInstance == null) {
            synchronized (c.class) {
                if (sInstance == null) {
                    sInstance = new c();
                }
            }
        }
        return sInstance;
    }

    // 当前展示中的弹窗
    private d currentDialog;

    // 按广告记录已展示安装弹窗的次数
    private final Map<String, Integer> installShownCounts = new HashMap<>();
    // 按广告记录已展示未安装提示的次数
    private final Map<String, Integer> notInstalledShownCounts = new HashMap<>();

    // 待提示的已下载广告
    private final Stack<AdTemplate> pendingTemplates = new Stack<>();

    // 暂停标记，暂停时初始化弹窗会被推迟
    private volatile boolean paused = false;
    // 初始化弹窗是否已触发
    public volatile boolean initDialogTriggered = false;
    // 暂停期间是否推迟了初始化弹窗
    public volatile boolean initDialogDeferred = false;

    /**
     * 上报弹窗的操作类型。
     */
    private static void reportButtonAction(final AdTemplate adTemplate,
                          final int buttonAction) {
        // Reports event 69 with h(23) and the given action; callers pass 1 for the negative button
        // and 2 when a prompt is closed automatically after 5000 ms.
        com.kwad.sdk.core.report.a.a(adTemplate, new f()
                .c(69)
                .h(23)
                .l(buttonAction)
        );
    }

    /**
     * Nothing is shown when a.b() returns true or no activity is available. A show is counted only
     * when a.a returns true, and it is recorded as installed and delayed, so it reports 191 with
     * h(23).
     */
    @MainThread
    private void showInstallDialog(final AdTemplate template,
                   final DialogInterface.OnDismissListener dismissListener,
                   final DialogInterface.OnClickListener actionListener) {
        if (a.b()) {
            return;
        }
        com.kwad.sdk.core.lifecycle.a.c();
        Activity activity = com.kwad.sdk.core.lifecycle.a.e();
        if (activity == null) {
            return;
        }
        if (a.a(activity, template, null, actionListener)) {
            recordShow(template, true, true);
        }
    }

    private void showInstallTips(final AdTemplate adTemplate, final boolean isInstalled) {
        ba.a(new Runnable() {
            @Override
            public void run() {
                // Worked cases: installed with mode 2 goes to the dialog. Installed with mode 1
                // gets an overlay with press enabled. Any not-installed prompt gets an overlay
                // with press disabled, whatever the mode.
                final int showModes = com.kwad.sdk.core.config.d.q();
                // For installed ads, mode 2 goes through showInstalledDialog(AdTemplate). Every other
                // case uses the in-page overlay.
                if (isInstalled && showModes == 2) {
                    showInstalledDialog(adTemplate);
                } else {
                    showOverlay(adTemplate, isInstalled, showModes, false);
                }
            }
        });
    }

    /**
     * The caller's isDelayed is passed through to attachOverlay, so it decides both the reported
     * action and whether an auto-close is scheduled.
     */
    @MainThread
    private void showOverlay(final AdTemplate template,
                   final boolean isInstalled,
                   final int showModes,
                   final boolean isDelayed) {
        // Only one overlay may exist at a time. A non-null currentDialog blocks new ones.
        if (currentDialog != null || com.kwad.components.core.c.kwai.b.a()) {
            return;
        }
        // For example, showInitDelayDialog passes isInstalled true and mode 1, so enablePress
        // becomes true.
        attachOverlay(template, isInstalled, isInstalled && showModes == 1, isDelayed);
    }


    /**
     * Installed shows increment installShownCounts, and uncounted ads are rescheduled by
     * c(AdTemplate). The report uses 191 with h(23) when delayed, otherwise 92. Not-installed shows
     * report 93 and increment notInstalledShownCounts.
     */
    private void recordShow(AdTemplate adTemplate, boolean isInstalled, boolean isDelayed) {
        // The key comes from d.t(adTemplate), the same key c(AdTemplate) reads to skip ads that
        // were already prompted.
        String adKey = String.valueOf(com.kwad.sdk.core.response.a.d.t(adTemplate));
        if (isInstalled) {
            increment(installShownCounts, adKey);
            // Worked values: when isDelayed is true the report is c(191) with h(23); otherwise it
            // is c(92) with no h value.
            int reportAction = 92;
            f reportInfo = new f();
            if (isDelayed) {
                reportInfo.h(23);
                reportAction = 191;
            }
            reportInfo.c(reportAction);
            com.kwad.sdk.core.report.a.c(adTemplate, null, reportInfo);
        } else {
            // The not-installed branch ignores isDelayed and always reports 93.
            com.kwad.sdk.core.report.a.d(adTemplate, 93, null);
            increment(notInstalledShownCounts, adKey);
        }
    }

    @UiThread
    private void attachOverlay(final AdTemplate adTemplate,
                   final boolean isInstalled,
                   final boolean enablePress,
                   final boolean isDelayed) {
        com.kwad.sdk.core.lifecycle.a.c();
        Activity activity = com.kwad.sdk.core.lifecycle.a.e();
        if (activity == null) {
            return;
        }
        // Each null step (activity, provider context, wrapped context) aborts before any overlay
        // is built or counted.
        com.kwad.sdk.service.kwai.d mContextProvider =
                ServiceProvider.a(com.kwad.sdk.service.kwai.d.class);
        Context context = mContextProvider.a();
        if (context == null) {
            return;
        }

        Context wrapContext = Wrapper.wrapContextIfNeed(context);
        if (wrapContext == null) {
            return;
        }
        // The overlay is built with the wrapped context but attached to the activity's content
        // view.
        d installDialog = new d(wrapContext, adTemplate, isInstalled, enablePress, isDelayed);
        View decorView = activity.getWindow().getDecorView();
        View contentContainer = decorView.findViewById(android.R.id.content);
        // The overlay is attached, stored and counted only when the content view is a FrameLayout.
        // Otherwise currentDialog stays null and the ad can be scheduled again.
        if (contentContainer instanceof FrameLayout) {
            installDialog.a((FrameLayout) contentContainer);
            currentDialog = installDialog;
            recordShow(adTemplate, isInstalled, isDelayed);
        }

        // The auto-close is scheduled even when the overlay was not attached. After 5000 ms it
        // closes whatever currentDialog holds, clears it and reports action 2; if e() or f()
        // already cleared the slot, nothing happens.
        if (isDelayed) {
            com.kwad.sdk.core.lifecycle.a.c();
            com.kwad.sdk.kwai.kwai.kwai.b.a(com.kwad.sdk.core.lifecycle.a.e());
            ba.a(new Runnable() {
                @Override
                public void run() {
                    if (currentDialog != null) {
                        currentDialog.a();
                        currentDialog = null;

                        reportButtonAction(adTemplate, 2);
                    }
                }
            }, 5000);
        }
    }

    /**
     * A missing key counts as 0, so the first call stores 1 and the next stores 2.
     */
    private static void increment(Map<String, Integer> countMap,
                          String adKey) {
        int currentCount = 0;
        if (countMap.containsKey(adKey)) {
            currentCount = countMap.get(adKey);
        }
        countMap.put(adKey, currentCount + 1);
    }

    /**
     * 判断广告 APK 是否已下载且尚未安装。
     */
    private static boolean isDownloadedNotInstalled(AdTemplate adTemplate) {
        // Returns false for a null template or context, or when ag.a reports a match for the
        // package from D(adInfo). Otherwise it returns true only when the download path is
        // non-empty and a file exists there.
        if (adTemplate == null) {
            return false;
        }
        AdInfo adInfo = com.kwad.sdk.core.response.a.d.i(adTemplate);
        Context context = KsAdSDKImpl.get().getContext();
        if (context == null) {
            return false;
        }
        if (ag.a(context, com.kwad.sdk.core.response.a.a.D(adInfo))) {
            return false;
        }
        String apkPath = com.kwad.sdk.core.download.a.a(adInfo);
        return apkPath != null && !TextUtils.isEmpty(apkPath) && new File(apkPath).exists();
    }

    private void showInitInstallDialog(final AdTemplate adTemplate) {
        // The listener handles only the positive and negative buttons. Positive reports c(29) with
        // h(23) and calls a.c(). Negative reports action 1. Any other button is ignored.
        showInstallDialog(adTemplate, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    f reportItem = new f();
                    reportItem.c(29);
                    reportItem.h(23);
                    com.kwad.sdk.core.report.a.a(adTemplate, reportItem);
                    com.kwad.sdk.kwai.kwai.a.c();
                    return;
                }
                if (button == DialogInterface.BUTTON_NEGATIVE) {
                    reportButtonAction(adTemplate, 1);
                }
            }
        });
        // After 5000 ms, if a.c() returns true, the prompt is reported as closed automatically
        // (action 2).
        ba.a(new Runnable() {
            @Override
            public void run() {
                if (com.kwad.sdk.kwai.kwai.a.c()) {
                    reportButtonAction(adTemplate, 2);
                }
            }
        }, 5000);
    }

    /**
     * 展示当前待处理的已下载广告弹窗。
     */
    private void showInitDelayDialog() {
        // Once initDialogTriggered is set, later calls from c() or d() do nothing.
        if (initDialogTriggered) {
            return;
        }
        // Any positive count from kwai.b.a() blocks the prompt, the same guard c() applies before
        // waiting.
        if (com.kwad.sdk.kwai.kwai.kwai.b.a() > 0) {
            return;
        }

        ba.a(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                try {
                    AdTemplate next = b.a().b();
                    if (next == null) {
                        return;
                    }
                    int showType = com.kwad.sdk.core.config.d.r();
                    // The flag is set before anything is shown, so a show that fails or throws is
                    // not retried. It stays unset only when no pending template exists.
                    initDialogTriggered = true;
                    // Type 1 uses the dialog with its own 5000 ms auto-close check. Type 2 uses a
                    // delayed overlay with press enabled. Any other type only sets the flag.
                    if (showType == 1) {
                        com.kwad.sdk.core.lifecycle.a.c();
                        com.kwad.sdk.kwai.kwai.kwai.b.a(com.kwad.sdk.core.lifecycle.a.e());
                        showInitInstallDialog(next);
                    } else if (showType == 2) {
                        showOverlay(next, true, 1, true);
                    }
                } catch (Throwable e) {
                    // Any throwable goes to a(e) instead of escaping the posted runnable.
                    com.kwad.components.core.b.a.a(e);
                }
            }
        });
    }

    /**
     * Same guards as showInstallDialog, but with no click listener, and the show is recorded as
     * installed and not delayed, so it reports 92.
     */
    @MainThread
    private void showInstalledDialog(AdTemplate adTemplate) {
        if (a.b()) {
            return;
        }
        com.kwad.sdk.core.lifecycle.a.c();
        Activity activity = com.kwad.sdk.core.lifecycle.a.e();
        if (activity == null) {
            return;
        }
        if (a.a(activity, adTemplate, null, null)) {
            recordShow(adTemplate, true, false);
        }
    }

    /**
     * 添加待处理的广告到弹窗队列。
     *
     * @param adTemplate 待处理的广告模版
     */
    public final void a(AdTemplate adTemplate) {
        // Only templates whose APK is downloaded and not installed are pushed. The same template
        // may be pushed more than once.
        if (!isDownloadedNotInstalled(adTemplate)) {
            return;
        }
        pendingTemplates.add(adTemplate);
    }

    /**
     * 记录是否处于暂停状态，暂停时初始化弹窗会被推迟。
     *
     * @param value true 表示暂停
     */
    public final void a(boolean value) {
        // Read by the runnable that c() schedules. When it is true there, the initial prompt is
        // deferred until d().
        paused = value;
    }

    /**
     * 清空栈，返回最早加入且 APK 仍已下载的弹窗模版，并将其保留在栈中。
     *
     * @return 可用的广告模版
     */
    @Nullable
    public final AdTemplate b() {
        // Pops every entry from the top down, so the last match found is the earliest-added valid
        // one. For example, with stack [A, B, C] where A and C are valid: it pops C (result C),
        // then B, then A (result A), and leaves the stack as [A]. Every other entry is discarded.
        AdTemplate result = null;
        while (!pendingTemplates.isEmpty()) {
            AdTemplate next = pendingTemplates.pop();
            if (isDownloadedNotInstalled(next)) {
                result = next;
            }
        }
        if (result != null) {
            pendingTemplates.add(0, result);
        }
        return result;
    }

    /**
     * 移除指定的待处理模版。
     *
     * @param adTemplate 待移除的广告模版
     */
    public final void b(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        // Stack extends Vector, so this removes only the first equal occurrence.
        pendingTemplates.remove(adTemplate);
    }

    /**
     * 初始化阶段启动弹窗流程，按照配置延迟后唤起弹窗。
     */
    @SuppressLint("WrongConstant")
    public final void c() {
        // Type 0 turns off the initial prompt entirely.
        int showType = com.kwad.sdk.core.config.d.r();
        if (showType == 0) {
            return;
        }
        if (com.kwad.sdk.kwai.kwai.kwai.b.a() > 0) {
            return;
        }
        // The prompt is scheduled only on the success callback, after the delay from d.s(); the
        // failure callback only logs.
        b.a().a(new b.a() {
            @Override
            public void a() {
                ba.a(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the prompt as deferred so that d() can retry it once the pause is
                        // cleared.
                        if (c.this.paused) {
                            c.this.initDialogDeferred = true;
                            return;
                        }
                        c.this.showInitDelayDialog();
                    }
                }, com.kwad.sdk.core.config.d.s());
            }

            @Override
            public void b() {
                com.kwad.sdk.core.d.b.a("InstallTipsManager", "showInitDelayDialog failed");
            }
        });
    }

    /**
     * 按配置的秒数延迟后尝试展示安装弹窗，同一广告已展示过则不再安排。
     *
     * @param adTemplate 当前广告模版
     */
    public final void c(final AdTemplate adTemplate) {
        // The delay is in seconds; zero or negative turns off this prompt.
        final int showInterval = com.kwad.sdk.core.config.d.p();
        if (adTemplate == null || showInterval <= 0) {
            return;
        }
        final AdInfo adInfo = com.kwad.sdk.core.response.a.d.i(adTemplate);
        if (adTemplate.mAdScene.getAdStyle() == 0) {
            return;
        }
        // A positive count means an installed prompt was already recorded for this key, so nothing
        // is scheduled again.
        String adKey = String.valueOf(com.kwad.sdk.core.response.a.d.t(adTemplate));
        int count = 0;
        if (installShownCounts.containsKey(adKey)) {
            count = installShownCounts.get(adKey);
            installShownCounts.put(adKey, count);
        }
        if (count > 0) {
            return;
        }

        g.a(new Runnable() {
            @Override
            public void run() {
                // The status is read when the timer fires, not when it is scheduled; status 12 or
                // 10 skips the prompt.
                if (adInfo.status != 12 && adInfo.status != 10) {
                    showInstallTips(adTemplate, true);
                }
            }
        }, showInterval, TimeUnit.SECONDS);

    }

    /**
     * 清除暂停标记，若初始化弹窗曾被推迟则延迟后再尝试展示。
     */
    public final void d() {
        // Clears the pause first. A retry is scheduled after 5000 ms only when the prompt was
        // deferred and has not been triggered yet.
        a(false);
        if (initDialogTriggered || !initDialogDeferred) {
            return;
        }
        ba.a(new Runnable() {
            @Override
            public void run() {
                showInitDelayDialog();
            }
        }, 5000);
    }

    /**
     * 针对创意广告，延迟检查是否应该弹窗提醒用户安装。
     *
     * @param adTemplate 当前广告模版
     */
    public final void d(final AdTemplate adTemplate) {
        // Unlike c(AdTemplate), a zero delay is allowed here and only negative values turn the
        // prompt off.
        final int showInterval = com.kwad.sdk.core.config.d.G();
        if (showInterval < 0) {
            return;
        }
        final AdInfo adInfo = com.kwad.sdk.core.response.a.d.i(adTemplate);
        // This check is keyed by creativeId, while recordShow counts not-installed shows under the
        // d.t(adTemplate) key.
        String adKey = String.valueOf(adInfo.adBaseInfo.creativeId);
        int count = 0;
        if (notInstalledShownCounts.containsKey(adKey)) {
            count = notInstalledShownCounts.get(adKey);
            notInstalledShownCounts.put(adKey, count);
        }
        if (count > 0) {
            return;
        }

        g.a(new Runnable() {
            @Override
            public void run() {
                Context context = KsAdSDK.getContext();
                // Only a result of 1 from ag.b counts as installed; any other value leads to the
                // not-installed prompt.
                boolean installed = ag.b(context,
                        com.kwad.sdk.core.response.a.a.D(adInfo)) == 1;
                if (!installed) {
                    showInstallTips(adTemplate, false);
                }
            }
        }, showInterval, TimeUnit.SECONDS);
    }

    /**
     * 清除当前弹窗引用。
     */
    public final void e() {
        // Drops the reference without closing the overlay, which lets showOverlay attach a new
        // one.
        currentDialog = null;
    }

    /**
     * 立即关闭当前弹窗。
     */
    public final void f() {
        // Calls a.c() first, then closes and clears any overlay, so a pending 5000 ms auto-close
        // finds the slot empty and reports nothing.
        a.c();
        d localDialog = this.currentDialog;
        if (localDialog != null) {
            localDialog.a();
            this.currentDialog = null;
        }
    }
}

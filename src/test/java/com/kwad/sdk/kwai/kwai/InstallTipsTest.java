/*
 * Runs c.a() against a live Robolectric application with a resumed ProblemActivity. setUp clears
 * static state and the report list, starts KsAdSDK and keeps the content view. Each test then
 * builds templates, sets config numbers, runs the looper or runDue, and checks the texts under
 * content, the dialogs shown and the last entry of a.REPORTED.
 */
package com.kwad.sdk.kwai.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.report.a;
import com.kwad.sdk.core.report.f;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.g;
import com.lzy.youyin.AppLauncher;
import com.renvonix.sdk.ProblemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The KS SDK's install reminders, through c.a() on a resumed screen. */
@RunWith(RobolectricTestRunner.class)
public class InstallTipsTest {
    private Application app;
    private View content;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The first declared field of each listed class is set to 0 if it is an int and to null
        // otherwise; it is set with a null target, so these are static fields, and clearing them
        // keeps one test's state out of the next.
        for (Class<?> type : new Class<?>[]{c.class, com.kwad.sdk.kwai.kwai.kwai.b.class,
                com.kwad.components.core.c.kwai.b.class}) {
            java.lang.reflect.Field state = type.getDeclaredFields()[0];
            state.setAccessible(true);
            state.set(null, state.getType() == int.class ? (Object) 0 : null);
        }
        // Emptied so that lastReport and the isEmpty check only see entries added during the
        // current test.
        a.REPORTED.clear();
        app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("test").build());
        content = Robolectric.setupActivity(ProblemActivity.class).findViewById(android.R.id.content);
    }

    private void config(String key, int value) {
        // commit writes synchronously, so the value is already in place when the code under test
        // reads the file.
        app.getSharedPreferences(com.kwad.sdk.core.config.d.FILE, 0).edit().putInt(key, value).commit();
    }

    /**
     * Builds a one-ad template whose creative id, app name App<id> and package com.example.app<id>
     * all come from id. downloaded creates an empty <id>.apk in the cache dir, and installed
     * registers the package with the shadow package manager. The path is set either way, so an ad
     * that was not downloaded points at a file that does not exist.
     */
    private AdTemplate template(long id, boolean downloaded, boolean installed) throws IOException {
        AdTemplate template = new AdTemplate();
        template.mAdScene = new KsScene.Builder(1).build();
        template.mAdScene.setAdStyle(1);
        AdInfo info = new AdInfo();
        info.adBaseInfo.creativeId = id;
        info.adBaseInfo.appName = "App" + id;
        info.adBaseInfo.appPackageName = "com.example.app" + id;
        File apk = new File(app.getCacheDir(), id + ".apk");
        if (downloaded) assertTrue(apk.createNewFile());
        info.downloadFilePath = apk.getPath();
        if (installed) {
            PackageInfo pkg = new PackageInfo();
            pkg.packageName = info.adBaseInfo.appPackageName;
            shadowOf(app.getPackageManager()).installPackage(pkg);
        }
        template.adInfoList.add(info);
        return template;
    }

    /** Lets the background work due within the seconds run, then the main-thread work it posts. */
    private static void runDue(long seconds) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        g.a(done::countDown, seconds, TimeUnit.SECONDS);
        // Waiting the delay plus five seconds bounds the test; the assert fails if the latch task
        // never ran.
        assertTrue(done.await(seconds + 5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static f lastReport() {
        return a.REPORTED.get(a.REPORTED.size() - 1);
    }

    @Test
    public void queuesDownloadedNotInstalledApksAndGivesTheOldestStillValid() throws IOException {
        // Template 1 is installed and 2 has no file, while 3, 4 and 5 have a file and no package.
        // Deleting 3's file before b() is called leaves 4 as the one the asserts expect, on
        // repeated calls and through b.a().b() alike.
        c tips = c.a();
        tips.a(template(1, true, true));
        tips.a(template(2, false, false));
        AdTemplate stale = template(3, true, false), oldest = template(4, true, false);
        tips.a(stale);
        tips.a(oldest);
        tips.a(template(5, true, false));
        assertTrue(new File(stale.adInfoList.get(0).downloadFilePath).delete());
        assertSame(oldest, tips.b());
        assertSame(oldest, tips.b());
        assertSame(oldest, b.a().b());
    }

    @Test
    public void startUpReminderWaitsWhilePausedAndShowsAfterResume() throws IOException {
        config("initDialogType", 1);
        config("initDialogDelayMs", 100);
        c tips = c.a();
        tips.a(template(1, true, false));
        tips.a(true);
        tips.c();
        // The looper runs past the 100 ms set in initDialogDelayMs, yet no dialog may exist before
        // d() is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(tips.initDialogDeferred);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tips.d();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, com.kwad.sdk.kwai.kwai.kwai.b.a());
        assertEquals(191, lastReport().actionType);
        assertEquals(23, lastReport().source);

        // Another five seconds must close the dialog without any click and leave a report with
        // buttonAction 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
        assertEquals(69, lastReport().actionType);
        assertEquals(2, lastReport().buttonAction);
    }

    @Test
    public void installedModeReminderShowsTheOverlayOnceCountedAndClosesOnF() throws Exception {
        config("installTipsShowSeconds", 1);
        AdTemplate ad = template(1, true, false);
        c.a().c(ad);
        runDue(1);
        assertTrue(AppLauncher.texts(content).contains("安装「App1」"));
        assertEquals(92, lastReport().actionType);
        assertSame(ad, lastReport().adTemplate);

        c.a().f();
        assertFalse(AppLauncher.texts(content).contains("App1"));
        // After f(), calling c(ad) again with the same template must show nothing, even once its
        // second has passed.
        c.a().c(ad);
        runDue(1);
        assertFalse(AppLauncher.texts(content).contains("App1"));
    }

    @Test
    public void notInstalledReminderSkipsInstalledCreativesAndEFreesTheSlot() throws Exception {
        config("notInstalledTipsSeconds", 0);
        c.a().d(template(1, true, true));
        runDue(0);
        // An installed creative has to produce no report at all, not merely no visible text.
        assertTrue(a.REPORTED.isEmpty());

        c.a().d(template(2, true, false));
        runDue(0);
        assertTrue(AppLauncher.texts(content).contains("安装「App2」"));
        assertEquals(93, lastReport().actionType);

        c.a().d(template(3, true, false));
        runDue(0);
        // While App2's reminder is up, App3's must not appear; App4 gets in only after e().
        assertFalse(AppLauncher.texts(content).contains("App3"));
        c.a().e();
        c.a().d(template(4, true, false));
        runDue(0);
        assertTrue(AppLauncher.texts(content).contains("安装「App4」"));
    }
}

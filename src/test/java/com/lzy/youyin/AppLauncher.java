/*
 * Follows the app's activity chain from SplashActivityStartUp. Each screen is set up and idled,
 * then printed with its showing dialogs and given six more seconds if still open. The next
 * activity is then built from the intent that screen recorded, and the loop stops at a screen that
 * started none.
 */
package com.lzy.youyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Not a test: starts the app as Android does, in Robolectric, following each screen it opens and
 * printing what it shows. `mvn -q test -Dtest=AppLauncher -Dad=KS` (or GDT, the default).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // isGDT is false only when the ad property equals KS in any case, such as ks; an absent or
        // different value stores true. It is written before the first screen is built so that the
        // startup routing reads it.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putBoolean("isGDT", !"KS".equalsIgnoreCase(System.getProperty("ad"))).commit();
        Activity screen = Robolectric.setupActivity(SplashActivityStartUp.class);
        while (screen != null) {
            // Runs the work posted to the main thread so that the printout shows the screen after
            // it settles.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
            System.out.println("   shows: " + texts(screen.getWindow().getDecorView()));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
                }
            }
            if (!screen.isFinishing()) {
                // Only screens not already finishing get six seconds of looper time, so that timed
                // work can run out before the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                System.out.println("   after 6 s: " + (screen.isFinishing() ? "finished" : "still showing"));
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next screen is built with the intent it was started with, so its extras arrive,
            // and is set up through resume; a null intent ends the loop.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** The visible texts of a view tree, joined with " | ". */
    public static String texts(View view) {
        // INVISIBLE and GONE both prune the whole subtree, so hidden fallback texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView, buttons included, returns its own text without looking any further down.
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty children are skipped so no separator is doubled: children A, a hidden B
                // and a group holding C give A | C.
                if (!text.isEmpty()) {
                    out.append(out.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return out.toString();
    }
}

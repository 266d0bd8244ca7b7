/*
 * Boots the app under Robolectric from WelcomeActivity against the server StubServerRule runs,
 * lets the main looper advance, then builds at most one activity the launcher started, using its
 * Intent. It prints the resulting activity class and the texts of every visible window root, and
 * renders the last visible root to a PNG.
 */
package com.evtara.fws;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.evtara.fws.mvp.ui.start.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not part of the test run): starts the app as Android does, from
 * InitApplication and the launcher WelcomeActivity, against the stand-in server with the README
 * seed, and prints what the screen shows; target/start.png is a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Simulated seconds come from the system property fws.seconds, default 4, so delayed
        // messages the launcher posted run before its started activity is read.
        ShadowLooper.idleMainLooper(Long.getLong("fws.seconds", 4), TimeUnit.SECONDS);
        Activity shown = launcher;
        // Only the first started activity is followed; if none was started, the launcher itself is
        // reported.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("== activity: " + shown.getClass().getName());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View top = null;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // top ends as the last shown root in getViewRootNames order.
            if (root.isShown()) {
                System.out.println("== window: " + name);
                printTexts(root);
                top = root;
            }
        }
        if (top != null) {
            // A view that was never laid out has width or height 0, which createBitmap rejects, so
            // each side is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Stops at any hidden view, so a hidden group's children are skipped too, and prints non-empty
     * TextView texts, Button and other subclasses included.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

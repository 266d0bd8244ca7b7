/*
 * Static helpers shared by the moduleA tests. open builds MainActivity and keeps its controller in
 * main, so close can destroy it after each test. await wraps StubServerRule.await and on timeout
 * reports every request the server saw, while count tallies requests that contain a substring.
 * texts flattens the visible text of a view tree, and next and start pick up the next started
 * intent and build its activity.
 */
package com.evtara.fws.mvp.ui.moduleA;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** 测试用：启动主页取首页 tab，等待服务端答复，读界面文字，跟随下一个启动的界面 */
final class Home {
    private Home() {
    }

    /**
     * Static and shared by every test in the JVM. close resets it to null, so a second close does
     * nothing.
     */
    static ActivityController<MainActivity> main;

    static ServiceHomeFrag open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pager index 0 is the home tab.
        return (ServiceHomeFrag) main.get().pagerAdapter.getItem(0);
    }

    /** 关掉主页，免得它的 EventBus 订阅者留到下一个测试 */
    static void close() {
        if (main != null) main.pause().stop().destroy();
        main = null;
    }

    /**
     * Turns a bare timeout into a failure that lists every request sent.
     */
    static void await(StubServerRule server, BooleanSupplier done) {
        try {
            StubServerRule.await(done);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; requests: " + server.server.requests());
        }
    }

    static long count(StubServerRule server, String part) {
        return server.server.requests().stream().filter(r -> r.contains(part)).count();
    }

    /** 可见的全部文字，以 | 分隔 */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // isShown needs every ancestor to be visible, so text under hidden parents is left out.
        // Text is collected depth-first; a layout holding TextViews A and B gives A|B|.
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** 下一个启动的界面须为 cls */
    static Intent next(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent fails the assertion with a class-name mismatch instead of throwing a
        // NullPointerException.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work posted during setup, so callers see the screen after its first callbacks.
        ShadowLooper.idleMainLooper();
        return a;
    }
}

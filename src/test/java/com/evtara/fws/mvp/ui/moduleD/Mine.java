/*
 * Shared helpers for the mine-page tests. seed builds the server's starting JSON, login writes the
 * stored login keys, open starts MainActivity and returns the loaded MineFrag, and next follows
 * the intent a click queued into the next started screen. Every screen built through start stays
 * in STARTED until closeAll destroys it, so the test classes that build screens through these
 * helpers call closeAll after each test. click, clickText and typeInDialog simulate input and then
 * run the main looper, and texts flattens visible text for asserts and failure messages.
 */
package com.evtara.fws.mvp.ui.moduleD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtara.fws.StubServerRule;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 测试用：已登录（如 LoginActivity 存入）启动主页取"我的"页，点击并跟随下一个启动的界面 */
final class Mine {
    /**
     * Holds the controllers built by start until closeAll empties the list.
     */
    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    private Mine() {
    }

    /** 建立并显示界面（测试后由 closeAll 销毁） */
    static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        // Runs tasks the new screen posted during setup before the test touches it.
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** 销毁测试中建立的界面，注销其 EventBus 订阅 */
    static void closeAll() {
        for (ActivityController<?> c : STARTED) {
            try {
                // A screen may already be finished or destroyed; the exception that raises is
                // swallowed so the remaining screens still get destroyed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已结束的界面
            }
        }
        STARTED.clear();
    }

    /** 种子：店长（userId 1，手机 13800000001）与其门店 1，再加 tables（逗号开头的 JSON 成员） */
    static String seed(String tables) {
        // tables is pasted right before the closing brace, so it must start with a comma, or be
        // empty to seed only the owner and the shop.
        return "{\"users\":[{\"userId\":1,\"mobile\":\"13800000001\",\"name\":\"张店长\",\"shopId\":1,\"shops\":[1],"
                + "\"inviteCode\":\"A10001\",\"inviteBalance\":120.5}],\"shops\":[{\"id\":1,\"name\":\"示例店\",\"tagsId\":[],"
                + "\"picture\":[],\"withdrawBalance\":300,\"noWithdrawBalance\":50,\"contract\":[]}]" + tables + "}";
    }

    static MineFrag open(StubServerRule server) throws Exception {
        return open(server, "13800000001");
    }

    /** 已登录：存入 LoginActivity.loginResult 所存的登录状态与 token */
    static void login(StubServerRule server, String mobile) throws Exception {
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("IS_LOGIN_", true);
        sp.put("FIRST_LOGIN", true);
        // server.login returns the token, which is stored under "none".
        sp.put("none", server.login(mobile));
        sp.put("USER_MOBILE", mobile);
        ToastUtils.toast = null;
    }

    static MineFrag open(StubServerRule server, String mobile) throws Exception {
        login(server, mobile);
        MainActivity main = start(MainActivity.class, null).get();
        // Searches the fragments MainActivity attached for the MineFrag and waits for its loaded
        // flag; if there is none, the helper fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFrag) {
                await(server, () -> ((MineFrag) f).loaded);
                return (MineFrag) f;
            }
        }
        throw new AssertionError("no MineFrag");
    }

    /** 等待 done；超时时报出最近的提示与服务端收到的请求 */
    static void await(StubServerRule server, java.util.function.BooleanSupplier done) {
        try {
            StubServerRule.await(done);
        } catch (AssertionError e) {
            // Replaces the plain timeout with the latest toast and every request the server
            // received, to show where the flow stopped.
            throw new AssertionError("timed out; toast: " + ShadowToast.getTextOfLatestToast() + "; requests: " + server.server.requests());
        }
    }

    /** 一次点击（防抖记录清空：用户两次点击相隔多于 500 毫秒） */
    static void click(View v) {
        AntiShake.clickQueue.getQueue().clear();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 点击显示该文字的视图（或其最近的可点击上级） */
    static void clickText(Activity a, String text) {
        // Fails with all visible texts when nothing matches; otherwise it climbs parents to the
        // first clickable view, or clicks the topmost view reached if none is clickable.
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text + " in " + texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // Searches depth-first; only shown TextViews whose whole text equals text match, and the
        // first match wins.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** 在最近的对话框的输入框里填写 text（为 null 时不填），再点击 button 文字 */
    static void typeInDialog(String text, String button) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Fills the first EditText in the dialog's view tree.
        if (text != null) ((android.widget.EditText) find(d.getWindow().getDecorView(), android.widget.EditText.class)).setText(text);
        // Climbs to the first view with a click listener, since the text itself may sit inside a
        // clickable row.
        View b = find(d.getWindow().getDecorView(), button);
        while (!b.hasOnClickListeners() && b.getParent() instanceof View) b = (View) b.getParent();
        click(b);
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** 下一个启动的界面须为 cls，按其 Intent 建立并显示 */
    static <T extends Activity> T next(Class<T> cls) {
        return nextController(cls).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Class<T> cls) {
        // Waits until a start is queued, then takes and removes it, so each intent is followed
        // only once.
        StubServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the queued screen is not cls.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** 界面上可见的全部文字 */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Each shown TextView adds its text and a '|', in depth-first order, so a title followed
        // by a date reads "title|date|".
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}

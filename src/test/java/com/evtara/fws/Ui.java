/*
 * Static helpers that act on Robolectric views like a user and then run the main looper: clicks,
 * Snackbar text found by walking the view tree, NumberPicker choices in a dialog, the stored login
 * state, and a photo-picker result built from files. pick and pickPhoto tap through click, so
 * their taps also start with an empty AntiShake queue.
 */
package com.evtara.fws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.AntiShake.LimitQueue;
import com.evtara.fws.util.SpManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 测试用的界面操作：点击、读 Snackbar、滚轮选择、已登录状态、相册选图的结果 */
public final class Ui {
    private Ui() {
    }

    /** 点击（清掉 AntiShake 的记录，测试里的连续点击不算快速重复点击） */
    public static void click(View view) {
        AntiShake.clickQueue = new LimitQueue<>(20);
        view.performClick();
        // Running the looper right away lets whatever the click listener posted, such as a dialog
        // or a Snackbar, appear before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
    }

    /** 界面上最后一条 Snackbar 的文字，没有为 null */
    public static String snackbar(Activity activity) {
        return lastSnackbar(activity.getWindow().getDecorView(), null);
    }

    /** 时钟走一秒后（前一条 Snackbar 收起、这一条显示）界面上最后一条 Snackbar 的文字 */
    public static String settledSnackbar(Activity activity) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return snackbar(activity);
    }

    /**
     * Pre-order walk that carries the latest match: a later view in child order overwrites an
     * earlier one, so "last" means last in the tree, not most recently shown.
     */
    private static String lastSnackbar(View view, String found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = lastSnackbar(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** 在滚轮弹窗里按显示的文字选定各列后点确定 */
    public static void pick(Dialog dialog, String... values) {
        List<View> pickers = new ArrayList<>(), texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        for (int i = 0; i < values.length; i++) {
            // values[i] drives the i-th picker in tree order, so passing more values than there
            // are pickers throws IndexOutOfBoundsException. The display index is passed as the
            // value, which lines up only when the picker's minimum is 0.
            NumberPicker picker = (NumberPicker) pickers.get(i);
            picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(values[i]));
        }
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        // Every TextView reading 确定 is clicked, not just the first; contentEquals compares against
        // any CharSequence.
        for (View t : texts) if ("确定".contentEquals(((TextView) t).getText())) click(t);
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** 存入 LoginActivity.saveInfo 登录后存的 token 与登录标记 */
    public static void loggedIn(String token) {
        // StubServerRule resets SpManager.instance, so this binds to the current test's
        // Application; the token goes under the key none.
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.put("IS_LOGIN_", true);
        sp.put("none", token);
    }

    /** 点击选图入口，授权后相册打开，把这几张压缩后的图片作为选择结果交回 */
    public static void pickPhoto(Activity activity, View entry, String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // 相册 0.8 秒内只打开一次（PictureSelector 的防连点）：当作用户隔了一会儿再点
        org.robolectric.util.ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(entry);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            // Each file exists in the cache directory with known text, so a test can compare the
            // uploaded bytes. Marking it compressed with that path gives the result a file path
            // that exists.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), ("jpeg " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        // Answers the gallery Intent as RESULT_OK with the list in PictureSelector's result
        // format, routed to the activity by that Intent's request code.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}

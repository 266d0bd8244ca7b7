/*
 * Shows a wait dialog for a page and later closes it; show and hide are plain aliases of
 * showLoading and hideLoading.
 */
package app.arms.mvp.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

/**
 * 页面（Activity 或 Fragment）的加载框：显示时打开等待框，隐藏时关闭
 */
public final class LoadingHelper {

    public static void showLoading(IView view) {
        // view must be a Fragment or an Activity, because any other IView fails this cast with a
        // ClassCastException.
        Activity activity = view instanceof Fragment ? ((Fragment) view).getActivity() : (Activity) view;
        WaitDialog.show(activity, "加载中...");
    }

    public static void hideLoading(IView view) {
        TipDialog.dismiss();
    }

    public static void show(IView view) {
        showLoading(view);
    }

    public static void hide(IView view) {
        hideLoading(view);
    }
}

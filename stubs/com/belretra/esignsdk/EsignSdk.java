// Stand-in for the e-sign SDK (com.belretra.esignsdk): a sign-in/licence service; its init always refuses (InitCallback.onFail), it opens and closes H5Activity.
package com.belretra.esignsdk;

import android.app.Activity;
import android.content.Context;

import com.belretra.esignsdk.data.CloseEvent;

import org.greenrobot.eventbus.EventBus;

public class EsignSdk {
    public static final int REQUEST_CODE_H5 = 1001;

    private static final EsignSdk INSTANCE = new EsignSdk();

    public interface InitCallback {
        void onSuccess();

        void onFail();
    }

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    /** 应用登记授权：授权服务不可用，登记被拒，SDK 保持未初始化。 */
    public void init(String appId, String license) {
    }

    /** 初始化（授权校验）：总是失败。 */
    public void init(Context context, InitCallback callback) {
        callback.onFail();
    }

    public void startH5Activity(Activity activity, String url) {
        com.belretra.esignsdk.h5.H5Activity.startActivity(activity, url);
    }

    /** 关闭 H5 页面：H5Activity 收到 CloseEvent 后 finish。 */
    public void finishH5Activity() {
        EventBus.getDefault().post(new CloseEvent());
    }

    public void release() {
    }

    /** 标题栏样式：0 或空表示使用布局默认值 */
    public int getTitleHeight() {
        return 0;
    }

    public int getTitleBgColor() {
        return 0;
    }

    public int getTitleTextSize() {
        return 0;
    }

    public int getCloseTextSize() {
        return 0;
    }

    public int getBackWidth() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public int getTitleTextColor() {
        return 0;
    }

    public int getCloseTextColor() {
        return 0;
    }

    public boolean isShowLoading() {
        return true;
    }

    /** 实名认证、签署完成后回跳 App 的地址前缀 */
    public String getRealScheme() {
        return "esign://realname";
    }

    public String getSignScheme() {
        return "esign://sign";
    }
}

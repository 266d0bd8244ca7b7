/*
 * Runs the settings screen, sending taps on its rows to in-app web pages, the version screen, the
 * account-switch screen or a logout confirmation dialog, and finishing logout once its result
 * comes back. Taps reach onViewClicked through listeners set up by SettingActivity_ViewBinding,
 * pass a per-id double-click check, and branch on the view id. Confirming in the dialog shows a
 * wait dialog and calls mPresenter.logOut(). getLogOutResult, the MainContract.View callback, then
 * resets stored login values, removes the push alias, closes the other screens and broadcasts an
 * event.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.mvp.ui.moduleD.ChangeAccountActivity;
import com.evtara.fws.mvp.ui.moduleD.VersionActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain every id the binding class looks up, because a
        // required-view lookup fails on a missing id.
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds MainComponent with this activity as the view and injects mPresenter, so
        // the logout confirm listener relies on this having run first.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void hideLoading() {
        TipDialog.dismiss();
    }

    @SuppressLint("CheckResult")
    public final void showLogoutDialog() {
        // Builds a cancelable custom dialog from dialog_logout, which has its own cancel and
        // confirm views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogLight);
        View logoutView = View.inflate(this, R.layout.dialog_logout, null);

        builder.setCancelable(true);
        builder.setView(logoutView);

        Dialog dialog_photo = builder.create();
        dialog_photo.setCanceledOnTouchOutside(true);
        dialog_photo.show();
        WindowManager.LayoutParams params = dialog_photo.getWindow().getAttributes();
        // The window is sized after show() to four fifths of the screen width in integer pixels,
        // for example 1080 * 4 / 5 = 864, with height wrapping the content.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog_photo.getWindow().setAttributes(params);

        TextView tv_cancel_logout = logoutView.findViewById(R.id.tv_cancel_logout);
        TextView tv_sure_logout = logoutView.findViewById(R.id.tv_sure_logout);

        tv_cancel_logout.setOnClickListener(v -> {
            dialog_photo.dismiss();
        });

        // Confirm shows a blocking wait dialog, starts logout on the presenter and closes the
        // confirmation; the rest of logout happens in getLogOutResult.
        tv_sure_logout.setOnClickListener(v -> {
            WaitDialog.show(this, "正在退出...");
            mPresenter.logOut();
            dialog_photo.dismiss();
        });
    }

    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view id, on top of the debouncing listener the binding
        // class installs.
        if (AntiShake.isDoubleClick(view.getId()))return;
        switch (view.getId()) {
            case R.id.ll_user_privacy_agreement:
                // All three web cases pass the same three extras read by WebViewActivity,
                // differing only in the title strings.
                Intent privacyAgreementIntent = new Intent(this, WebViewActivity.class);
                privacyAgreementIntent.putExtra("top_title", "");
                privacyAgreementIntent.putExtra("isUrl", false);
                privacyAgreementIntent.putExtra("extra_title", "隐私协议");
                ArmsUtils.startActivity(privacyAgreementIntent);
                break;
            case R.id.ll_user_agreement:
                Intent userAgreementIntent = new Intent(this, WebViewActivity.class);
                userAgreementIntent.putExtra("top_title", "用户协议");
                userAgreementIntent.putExtra("isUrl", false);
                userAgreementIntent.putExtra("extra_title", "注册协议");
                ArmsUtils.startActivity(userAgreementIntent);
                break;
            case R.id.tv_check_version:
                ArmsUtils.startActivity(VersionActivity.class);
                break;
            // tv_logout opens the account-cancellation web page; signing out goes through
            // tv_sure_logout and the dialog.
            case R.id.tv_logout:
                Intent logoutIntent = new Intent(this, WebViewActivity.class);
                logoutIntent.putExtra("top_title", "账号注销");
                logoutIntent.putExtra("isUrl", false);
                logoutIntent.putExtra("extra_title", "账号注销");
                ArmsUtils.startActivity(logoutIntent);
                break;
            case R.id.tv_change_user:
                ArmsUtils.startActivity(ChangeAccountActivity.class);
                break;
            // This is the tv_sure_logout view in the activity layout; the dialog's view with the
            // same id gets its own listener in showLogoutDialog.
            case R.id.tv_sure_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void getLogOutResult(BaseResponse response) {
        // 退出登录
        SpManager.getInstance(this).put("IS_LOGIN_", false);

        SpManager.getInstance(this).put("none", "none");

        SpManager.getInstance(this).put("USER_SERVICE_TYPE", 0);


        // 退出登录，清除别名
        JPushInterface.deleteAlias(this, 10000);

        // 关闭除首页外的所有页面
        AppManager.getAppManager().killAll(MainCheerActivity.class, MainActivity.class);

        // 通知退出登录
        EventBus.getDefault().post(new MessageEvent(13));
    }

}

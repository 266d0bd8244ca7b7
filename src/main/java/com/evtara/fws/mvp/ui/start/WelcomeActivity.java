/*
 * Runs the launch screen: initData shows a splash image only when the activity is the root of its
 * task, and the splash-dismiss callback picks the next screen. A stored user type of 1 goes
 * straight to MainCheerActivity. Any other type checks the firstLoginKey preference and either
 * opens MainActivity or shows the agreement dialog. Accepting in the agreement dialog, or in the
 * second dialog that declining opens, stores true under firstLoginKey, records consent with the
 * push and location SDKs, initializes third-party SDKs and moves to MainActivity. Declining the
 * second dialog stores false and closes the screen, so the next launch prompts again.
 */
package com.evtara.fws.mvp.ui.start;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.jiguang.api.utils.JCollectionAuth;

import com.amap.api.location.AMapLocationClient;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.AppConstants;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.view.SplashView;

/**
 * @description 开机界面
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Assigned by WelcomeActivity_ViewBinding from the view with id img.
     */
    public ImageView mIvBg;

    /**
     * @description 显示服务协议Dialog
     */
    @SuppressLint("CheckResult")
    public final void showAgreementDialog() {
        // Turning off cancel here and outside-touch below means neither back nor a tap outside
        // closes the dialog, so one of its buttons must be used.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CommonDialogTheme);
        View view = View.inflate(this, R.layout.dialog_agreement, null);
        builder.setCancelable(false);
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window is resized after show(). Its width is 4/5 of the screen, multiplied before
        // dividing, so a 1080 px screen gives 864 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView cancelView = view.findViewById(R.id.tvCancelService);
        TextView url = view.findViewById(R.id.tv_privacy);
        TextView confirmView = view.findViewById(R.id.tvContinue);
        // Declining only hands over to the second confirmation dialog; nothing is stored yet.
        cancelView.setOnClickListener(view1 -> {
            //不同意时弹出二次确认窗口
            showPrivacyDialog();
            dialog.dismiss();
        });
        confirmView.setOnClickListener(view1 -> {
            // The flag is stored and consent passed to JCollectionAuth and AMapLocationClient
            // before initThirdPartySdks runs, so the SDKs start only after agreement is recorded.
            SpManager.getInstance(WelcomeActivity.this).put(AppConstants.firstLoginKey, true);
            JCollectionAuth.setAuth(WelcomeActivity.this,true);
            AMapLocationClient.updatePrivacyShow(WelcomeActivity.this,true,true);
            AMapLocationClient.updatePrivacyAgree(WelcomeActivity.this,true);
            InitApplication.initThirdPartySdks();
            // navigateToMain finishes this activity; the dialog is dismissed afterwards.
            navigateToMain();
            dialog.dismiss();
        });
        // The privacy text opens the policy page in an external app through openBrowser, and the
        // dialog stays open.
        url.setOnClickListener(v -> {
            openBrowser("https://h5.example/agreement/facilitatorPrivacy");
        });
    }


    /**
     * @description 使用AlertDialog来展示隐私政策协议窗口引导用户查看并确认
     *
     */
    @SuppressLint("CheckResult")
    public final void showPrivacyDialog() {


        // Built and sized the same way as the agreement dialog, with its own layout and only two
        // buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CommonDialogTheme);
        View view = View.inflate(this, R.layout.dialog_privacy_again, null);
        builder.setCancelable(false);
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView cancelView = view.findViewById(R.id.tvCancelService);
        TextView confirmView = view.findViewById(R.id.tvContinue);
        cancelView.setOnClickListener(view1 -> {
            //不同意退出应用
            SpManager.getInstance(WelcomeActivity.this).put(AppConstants.firstLoginKey, false);
            finish();
            dialog.dismiss();
        });
        // Same steps as accepting in the agreement dialog.
        confirmView.setOnClickListener(view1 -> {
            SpManager.getInstance(WelcomeActivity.this).put(AppConstants.firstLoginKey, true);
            JCollectionAuth.setAuth(WelcomeActivity.this,true);
            AMapLocationClient.updatePrivacyShow(WelcomeActivity.this,true,true);
            AMapLocationClient.updatePrivacyAgree(WelcomeActivity.this,true);
            InitApplication.initThirdPartySdks();
            navigateToMain();
            dialog.dismiss();
        });
    }



    /**
     * Static forwarder used by the splash listener.
     */
    public static void promptAgreement(WelcomeActivity welcomeActivity) {
        welcomeActivity.showAgreementDialog();
    }




    //展示开机广告
    public final void showSplashAd() {
        SplashView.updateSplashData(WelcomeActivity.this,"https://cdn.example/ad_start.png","");
        SplashView.showSplashView(WelcomeActivity.this,3, R.mipmap.start_default,
                new SplashView.OnSplashViewActionListener() {
                    @Override
                    public void onSplashViewDismiss(boolean flag) {
                        // Both preferences are read with defaults of 0 and false, so a fresh
                        // install reaches the agreement dialog. User type 1 skips the agreement
                        // check entirely.
                        int userType = (int) SpManager.getInstance(WelcomeActivity.this).get("USER_SERVICE_TYPE", 0);
                        boolean firstLogin = (boolean)SpManager.getInstance(WelcomeActivity.this).get(AppConstants.firstLoginKey,false);
                        if(userType == 1){
                            ArmsUtils.startActivity(MainCheerActivity.class);
                            WelcomeActivity.this.finish();
                            // Called right after finish() so the custom enter and exit animations
                            // replace the default transition.
                            overridePendingTransition(R.anim.window_enter_anim, R.anim.window_exit_anim);
                        }else {
                            if (!firstLogin) {
                                // The activity stays open behind the dialog until a button is
                                // pressed.
                                promptAgreement(WelcomeActivity.this);
                            } else {
                                ArmsUtils.startActivity(MainActivity.class);
                                WelcomeActivity.this.finish();
                                overridePendingTransition(R.anim.window_enter_anim, R.anim.window_exit_anim);
                            }
                        }


                    }

                    @Override
                    public void onSplashImageClick(String s) {
                    }
                });
    }



    /**
     * No dependency-injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates the returned layout.
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When the activity was started into a task that already has another root, it closes at
        // once and shows neither the splash nor any dialog.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        showSplashAd();
    }



    public void openBrowser(String url) {
        Intent intent = new Intent();
        // An implicit VIEW intent lets whichever app handles the URI's scheme open it.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Shared by both accept buttons. It finishes this screen so that back does not return to it.
     */
    public final void navigateToMain() {
        ArmsUtils.startActivity(MainActivity.class);
        finish();
        overridePendingTransition(R.anim.window_enter_anim,R.anim.window_exit_anim);
    }
}

/*
 * Runs a phone-number and SMS-code login screen backed by the StartPresenter injected in
 * setupActivityComponent, which sends the requests and calls back getCodeResult or loginResult.
 * Click and text events arrive through LoginActivity_ViewBinding, which fills the view fields
 * before any handler runs. A Handler-driven countdown on the get-code text blocks repeat code
 * requests for about a minute. A successful login stores the token and profile through SpManager,
 * sets the push alias, and opens a screen chosen by the returned auth status and service type.
 */
package com.evtara.fws.mvp.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.di.component.StartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.LoginBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

public class LoginActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public CleanableEditText mEtPhoneNumber;
    public CleanableEditText mEtInputCode;
    public TextView mTvGetCode;
    public CheckBox mBtnCheck;
    public TextView mBtnReg;
    public TextView mBtnSec;
    public Button mBtnLogin;
    /**
     * Seconds left on the get-code countdown. countdownRunnable decrements it and resets it to 60
     * once it reaches zero.
     */
    public int countdown = 60;
    public Handler handler = new Handler();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which every request path below relies on.
        StartComponent.Builder builder = DaggerStartComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void hideLoading() {
        // The tip dialog is dismissed on a 200 ms timer rather than at once. onStop cancels the
        // RxTimeUtils timer and unloads all dialogs.
        RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(this, message);
        RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
    }

    public void afterTextNumber(Editable editable) {
        // The text is trimmed before counting, so surrounding spaces don't count toward the 11
        // characters. Typing the eleventh digit moves focus straight to the code field.
        String s = editable.toString().trim();
        if (s.length() == 11){
            mEtInputCode.requestFocus();
        }
    }

    public void onCheckedChanged(boolean checked){
        // Only the button background changes. The box state is checked again by checkAgreement
        // when the user submits.
        mBtnLogin.setBackgroundResource( checked? R.drawable.shape_btn_enable : R.drawable.shape_btn_unable);
    }

    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Removes any pending countdown tick so countdownRunnable does not touch mTvGetCode
            // after the activity is destroyed.
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Handles the two agreement links. Both open WebViewActivity with isUrl false and the same
     * text as top_title and extra_title, and they differ only in that text. Other ids fall through
     * the switch and do nothing.
     */
    public void onViewClicked(View view) {
        // 判断是否快速点击
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.mBtnReg:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("top_title", "注册协议");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "注册协议");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.mBtnSec:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("top_title", "隐私协议");
                intent1.putExtra("isUrl", false);
                intent1.putExtra("extra_title", "隐私协议");
                ArmsUtils.startActivity(intent1);
                break;
        }
    }

    /**
     * Handles the get-code and login controls. AntiShake filters repeat clicks per view id, on top
     * of the debouncing listener the binding installs.
     */
    public void onViewClick(View view) {
        // 判断是否快速点击
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.mTvGetCode://获取验证码
                requestVerificationCode();
                break;
            case R.id.mBtnLogin://登录
                submitLogin();
                break;
        }
    }

    @Override
    public void getCodeResult(VerificationCodeBean verificationCodeBean) {
        verificationCodeBean.getVerCode();
        // Only confirms that the code was sent, because the countdown already started in
        // requestVerificationCode before the request.
        ToastUtils.showSnackbarAlt(this, getResources().getString(R.string.send_success));
    }
    @Override
    public void loginResult(LoginBean loginBean) {
        RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
        // The session is saved before a screen is chosen, so every branch below starts with
        // IS_LOGIN_ stored as true.
        saveInfo(loginBean.getToken(), loginBean.getMobile(), loginBean.getProviderName(), loginBean.getAvatar(),
                loginBean.getUserId(), loginBean.getAuthStatus(), loginBean.getServiceType());
        // Service type 1 with auth status 3 takes precedence over the switch: it opens
        // MainCheerActivity instead of MainActivity and returns.
        if (loginBean.getServiceType() == 1 && loginBean.getAuthStatus() == 3) {
            AppManager.getAppManager().killAll(LoginActivity.class);
            ArmsUtils.startActivity(MainCheerActivity.class);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        // Statuses 0 to 2 reset IS_LOGIN_ to false after saveInfo set it true, and they leave this
        // screen in the stack. Status 3 calls AppManager.killAll and opens MainActivity with the
        // flag still true. Any other status stores the session but navigates nowhere.
        switch (loginBean.getAuthStatus()) {
            case 0:
                SpManager.getInstance(this).put("IS_LOGIN_", Boolean.FALSE);
                ArmsUtils.startActivity(ClaimShopActivity.class);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 1:
                SpManager.getInstance(this).put("IS_LOGIN_", Boolean.FALSE);
                ArmsUtils.startActivity(CertificationActivity.class);
                break;
            case 2:
                SpManager.getInstance(this).put("IS_LOGIN_", Boolean.FALSE);
                Intent intent = new Intent(this, StatusActivity.class);
                intent.putExtra("isCheck", true);
                ArmsUtils.startActivity(intent);
                break;
            case 3:
                AppManager.getAppManager().killAll(LoginActivity.class);
                ArmsUtils.startActivity(MainActivity.class);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    /**
     * Ticks once a second while countdown is positive. Starting at 60, the first tick comes 200 ms
     * after startCountdown and shows 59s. The tick after the one showing 0s restores the get-code
     * text, sets countdown back to 60 and makes the view clickable again.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                mTvGetCode.setText(countdown+"s");
                handler.postDelayed(this,1000L);
                mTvGetCode.setClickable(false);
            }else {
                mTvGetCode.setText(getResources().getString(R.string.text_login_get_code));
                countdown = 60;
                mTvGetCode.removeCallbacks(this);
                mTvGetCode.setClickable(true);
            }
        }
    };

    /**
     * 校验手机号
     */
    public boolean checkCellPhone() {
        // Returns false at the first failure, with one message for an empty number and a different
        // one for a number TTUtil.isPhoneNumber rejects.
        String phone = mEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showSnackbarAlt(this, getResources().getString(R.string.please_input_cell_phone));
            return false;
        }
        if (!TTUtil.isPhoneNumber(phone)){
            ToastUtils.showSnackbarAlt(this, getResources().getString(R.string.please_input_cell_phone_true));
            return false;
        }
        return true;
    }

    public boolean checkVarCode() {
        // Only checks that the trimmed code is non-empty. Its length and format are not checked
        // here.
        if (TextUtils.isEmpty(mEtInputCode.getText().toString().trim())){
            ToastUtils.showSnackbarAlt(this, getResources().getString(R.string.please_input_code));
            return false;
        }
        return true;
    }
    /**
     * 获取验证码
     */
    public final void requestVerificationCode() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        // The countdown starts only after the number passes validation and before the request is
        // sent, so it runs whether or not the request succeeds.
        if (!checkCellPhone()) return;
        startCountdown();
        mPresenter.requestVerificationCode(phone);
    }

    public final void startCountdown() {
        handler.postDelayed(countdownRunnable,200L);
    }

    public final void submitLogin() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        String varCode = mEtInputCode.getText().toString().trim();
        // Checks run in the order phone, code, agreement and stop at the first failure, each
        // showing its own snackbar. The wait dialog appears only after the presenter has been
        // handed the request.
        if (!checkCellPhone()) return;
        if (!checkVarCode()) return;
        if (checkAgreement()){
            mPresenter.login(this,phone,varCode);
            WaitDialog.show(this,"登录中...");
        }
    }

    public final boolean checkAgreement() {
        if (!mBtnCheck.isChecked()){
            ToastUtils.showSnackbarAlt(this, getResources().getString(R.string.text_login_please_check_box));
            return false;
        }
        return true;
    }

    /**
     * 保存登录成功后的 token和个人信息
     */
    public void saveInfo(String accessToken, String mobile, String userName, String portrait, int uid, int authStatus, int serviceType) {
        // Each value goes under its own SpManager key, and the token is stored under the key
        // "none".
        SpManager.getInstance(this).put("IS_LOGIN_", true);
        SpManager.getInstance(this).put("none", accessToken);//用户token
        SpManager.getInstance(this).put("USER_MOBILE", mobile);//手机号
        SpManager.getInstance(this).put("USER_NAME", userName);//名字
        SpManager.getInstance(this).put("USER_PORTRAIT", portrait);//头像
        SpManager.getInstance(this).put("USER_UID", uid);//id
        SpManager.getInstance(this).put("USER_AUTH_STATUS", authStatus);//认证状态
        SpManager.getInstance(this).put("USER_SERVICE_TYPE", serviceType);//服务类型
        // Registers the uid as the JPush alias in decimal text, so uid 42 becomes alias "42".
        JPushInterface.setAlias(this, 10000, "" + uid);
    }
}

/*
 * Runs a two-step phone number change: first the current number is verified with a code, then a
 * new number. onViewClick sends clicks to sendCode, which starts the countdown and asks the
 * presenter for a code, or to submitVerify, which checks the inputs against the code from
 * getCodeResult and calls verifyOld or verifyNew depending on newPhoneMode. The presenter's
 * callbacks either move the screen to the second step or end the session.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import app.arms.mvp.view.LoadingHelper;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * False while the current number is being verified; getOldVerifyResult sets it to true, and
     * after that submitVerify sends newMobile instead of oldMobile.
     */
    private boolean newPhoneMode = false;
    public CleanableEditText mEtPhoneNumber;
    public CleanableEditText mEtInputCode;
    public TextView mTvGetCode;

    /**
     * Seconds left before a new code can be requested; set back to 60 when the countdown ends or
     * the step changes.
     */
    private int countdown = 60;
    private Handler handler = new Handler();

    //验证码倒计时,每秒刷新一次
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the first run shows 59s, and each later run one second less down to
            // 0s; the run after that takes the else branch, restores the label, resets to 60 and
            // makes the view clickable again.
            if (countdown > 0) {
                countdown--;
                mTvGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                mTvGetCode.setClickable(false);
            } else {
                mTvGetCode.setText(getResources().getString(R.string.get_varCode));
                countdown = 60;
                mTvGetCode.removeCallbacks(this);
                mTvGetCode.setClickable(true);
            }
        }
    };
    /**
     * The code from the last getCodeResult; it stays null until one arrives, so checkVarCode
     * rejects every entry before then.
     */
    private String verCode;
    public TextView mTvTitle;
    public Button mBtnConfirm;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }


    /**
     * Runs on every edit of the phone field; focus moves to the code field only when the trimmed
     * text is exactly 11 characters.
     */
    public void afterTextNumber(Editable editable) {
        if (editable.toString().trim().length() == 11) {
            mEtInputCode.requestFocus();
        }
    }


    public void onViewClick(View view) {
        /*--------------------------AntiShake 防止多次点击---------------------------*/
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitVerify();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            default:
                break;
        }
    }

    /**
     * The phone check comes first, so an empty or rejected number neither starts the countdown nor
     * sends a request; the countdown then starts whatever the request's result.
     */
    private void sendCode() {
        String phone = TTUtil.trimmedText(mEtPhoneNumber);
        if (!checkCellPhone())
            return;
        startCountdown();
        mPresenter.requestVerificationCode(phone);
    }

    /**
     * The phone is checked before the code, so its message shows first; the same code field serves
     * both steps, sent under oldMobile or newMobile.
     */
    private void submitVerify() {
        String phone = TTUtil.trimmedText(mEtPhoneNumber);
        String code = TTUtil.trimmedText(mEtInputCode);

        if (!checkCellPhone())
            return;
        if (!checkVarCode())
            return;


        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        if (newPhoneMode) {
            //输入新手机号验证
            params.put("newMobile", phone);
            mPresenter.verifyNew(params);
        } else {
            //原手机号验证
            params.put("oldMobile", phone);
            mPresenter.verifyOld(params);
        }

    }

    /**
     * The first tick runs after 200 ms, so the label shows 59s shortly after the click rather than
     * at once.
     */
    private void startCountdown() {
        handler.postDelayed(countdownRunnable, 200);
    }

    /**
     * Returns false and shows a message for an empty trimmed number or one TTUtil.isPhoneNumber
     * rejects; otherwise true.
     */
    public boolean checkCellPhone() {
        String phone = TTUtil.trimmedText(mEtPhoneNumber);

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.plz_input_phone));
            return false;
        } else if (!TTUtil.isPhoneNumber(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.none_cellPhoneNum));
            return false;
        }
        return true;
    }

    /**
     * Accepts only an exact match with verCode after trimming; an empty field gets its own
     * message.
     */
    public boolean checkVarCode() {
        String code = TTUtil.trimmedText(mEtInputCode);
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, getResources().getString(R.string.plz_input_code));
            return false;
        } else if (!code.equals(verCode)) {
            ToastUtils.show(this, getResources().getString(R.string.varCode_error));
            return false;
        } else
            return true;
    }

    @Override
    public void getCodeResult(VerificationCodeBean bean) {
        verCode = bean.getVerCode();
        ToastUtils.show(this, getResources().getString(R.string.sent_already));
    }

    //原手机号验证通过,切换到新手机号输入
    @Override
    public void getOldVerifyResult(BaseResponse response) {
        // Moves to the new-number step and clears both fields so the old number and code are not
        // sent again; the pending countdown is cancelled and the view made clickable so a code for
        // the new number can be requested at once.
        newPhoneMode = true;
        mTvTitle.setText(getResources().getString(R.string.new_phoneNumber));
        mBtnConfirm.setText(getResources().getString(R.string.sure));

        mEtPhoneNumber.setText("");
        mEtInputCode.setText("");
        mEtPhoneNumber.requestFocus();
        mTvGetCode.setText(getResources().getString(R.string.get_varCode));
        countdown = 60;
        if (handler != null)
            handler.removeCallbacks(countdownRunnable);
        mTvGetCode.setClickable(true);

    }

    //新手机号修改成功,退出登录并跳转登录页
    @Override
    public void getNewVerifyResult(BaseResponse response) {
        // Clears the stored login flag, finishes every activity through AppManager, then opens
        // LoginActivity so the user signs in again.
        SpManager.getInstance(this).put("IS_LOGIN_", false);
        AppManager.getAppManager().killAll();
        ArmsUtils.startActivity(LoginActivity.class);
    }

    @Override
    public void onDestroy() {
        // Removing the pending countdown stops it from updating mTvGetCode after the activity is
        // destroyed.
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(countdownRunnable);
    }
}

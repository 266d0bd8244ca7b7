/*
 * Adds a child account by phone number and SMS code. Taps arrive through onViewClicked. Getting a
 * code validates the phone, starts a 60-second countdown on the button and asks the presenter to
 * send the code; submitting validates both fields, shows a wait dialog and asks the presenter to
 * add the account. The presenter reports back through the StartContract.View callbacks: most of
 * them are forwarded to StartViewBinder, while the code, add-result, loading and message callbacks
 * close the dialog and clear the submitting flag.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.AuthStatusBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CertificationEBean;
import com.evtara.fws.mvp.model.entity.LoginBean;
import com.evtara.fws.mvp.model.entity.OAuthStatusBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.ServiceListBean;
import com.evtara.fws.mvp.model.entity.ShopNameBean;
import com.evtara.fws.mvp.model.entity.TagsListBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import app.arms.mvp.view.LoadingHelper;
import app.mvp.result.StartViewBinder;

public class AddAccountActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public CleanableEditText mEtPhoneNumber;
    public CleanableEditText mEtCode;
    public TextView mTvGetCode;
    public TextView mTvAdd;

    /**
     * Set when a submit request starts and cleared by hideLoading, showMessage or the add result,
     * so a second tap on add is ignored while a request is in flight.
     */
    public boolean submitting;

    public void afterTextNumber(Editable s) {
        // Focus moves to the code field once the trimmed input reaches exactly 11 characters.
        if (s.toString().trim().length() == 11) {
            mEtCode.requestFocus();
        }
    }

    public Handler handler = new Handler();
    public int countdown = 60;
    /**
     * Trace: the first run comes 200 ms after startCountdown and drops 60 to 59, then each run
     * repeats every 1000 ms down to "0s". The next run sees 0, restores the label, resets the
     * count to 60 and makes the button clickable again, so the button is locked for about 61
     * seconds.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                mTvGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                mTvGetCode.setClickable(false);
            } else {
                mTvGetCode.setText(getResources().getString(R.string.get_code));
                countdown = 60;
                mTvGetCode.removeCallbacks(this);
                mTvGetCode.setClickable(true);
            }
        }

    };

    public boolean checkCellPhone() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.tip_phone_empty));
            return false;
        }
        if (!TTUtil.isPhoneNumber(phone)) {
            ToastUtils.show(this, getResources().getString(R.string.tip_wrong_phone));
            return false;
        }
        return true;
    }

    public boolean checkVarCode() {
        String varCode = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(varCode)) {
            ToastUtils.show(this, getResources().getString(R.string.tip_send_code));
            return false;
        }

        return true;
    }

    public final void requestVerificationCode() {
        String phone = mEtPhoneNumber.getText().toString().trim();

        // checkCellPhone shows its own toast on failure, so returning here needs no further
        // message.
        if(!checkCellPhone()) return;

        // The countdown starts before the request, so the button locks whether or not sending the
        // code succeeds.
        startCountdown();
        mPresenter.requestVerificationCode(phone);
    }

    public final void startCountdown() {
        handler.postDelayed(countdownRunnable, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        // AntiShake filters repeated taps on the same view id before either action runs.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_get_code:
                requestVerificationCode();
                break;
            case R.id.tv_add:
                if(submitting) return;
                submitAddAccount();
                break;
        }
    }

    public final void submitAddAccount() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        String varCode = mEtCode.getText().toString().trim();

        if(!checkCellPhone()) return;
        if (!checkVarCode()) return;

        // The flag is set only after both checks pass, so a failed check leaves the add button
        // usable.
        submitting = true;
        WaitDialog.show(this, "添加中...");

        mPresenter.addChildAccount(phone, varCode);
    }

    @Override
    public void getShopNameResult(ShopNameBean result) {
        StartViewBinder.showShopName(this, result);
    }

    @Override
    public void loginResult(LoginBean bean) {
        StartViewBinder.showLogin(this, bean);
    }

    @Override
    public void getTagsResult(TagsListBean bean) {
        StartViewBinder.showTagsList(this, bean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        StartViewBinder.showQiNiuToken(this, bean);
    }

    @Override
    public void getAddShopResult(BaseResponse base) {
        StartViewBinder.handleResponse(this, base);
    }

    @Override
    public void getCertificationResult(CertificationEBean bean) {
        StartViewBinder.showCertification(this, bean);
    }

    @Override
    public void getServiceListResult(ServiceListBean bean) {
        StartViewBinder.showServiceList(this, bean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean bean) {
        // The returned code is read but not used; the user only sees the "code sent" toast.
        bean.getVerCode();
        ToastUtils.show(this, getResources().getString(R.string.send_code));
    }

    @Override
    public void getClaimShopResult(BaseResponse base) {
        StartViewBinder.handleResponse(this, base);
    }

    @Override
    public void getOAuthStatusResult(OAuthStatusBean bean) {
        StartViewBinder.showOAuthStatus(this, bean);
    }

    @Override
    public void getCheckStatusResult(AuthStatusBean bean) {
        StartViewBinder.showAuthStatus(this, bean);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent //如找不到该类,请编译一下项目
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
        // The dialog closes after a 200 ms delay through RxTimeUtils; the submitting flag is
        // cleared at once.
        RxTimeUtils.startTimer(200L, next -> TipDialog.dismiss());
        submitting  = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        RxTimeUtils.startTimer(200L, next -> TipDialog.dismiss());
        submitting  = false;
    }

    @Override
    public void getAddChildAccountResult(BaseResponse base) {
        // On success the flag is cleared and the dialog closed right away, before the screen
        // finishes.
        submitting  = false;
        TipDialog.dismiss();
        ToastUtils.show(this, "添加成功");
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling the timer and unloading every dialog on stop keeps a delayed dismiss or an
        // open dialog from outliving the screen.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }
}

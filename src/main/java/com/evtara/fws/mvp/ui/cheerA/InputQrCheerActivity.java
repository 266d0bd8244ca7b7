/*
 * Lets the user type a refuelling code and submit it for checking. A click reads the trimmed code,
 * asks MainPresenter to check it, stores it in SpManager under ORDER_SERVICE_ID and shows a wait
 * dialog. The presenter answers through getAuthJudgeResult, which either posts MessageEvent(5) and
 * closes the screen, or shows a snackbar or one of two dialogs. The view fields are filled by
 * InputQrCheerActivity_ViewBinding, which also routes text changes to afterTextNumber and clicks
 * to onViewClicked. hideLoading closes the wait dialog on a timer, and onStop cancels that timer
 * along with all open dialogs.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 加油码输入
 */
public class InputQrCheerActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Set by the view binding's constructor and reset to null by its unbind.
     */
    public CleanableEditText mEtInput;
    public TextView mTvInput;

    /**
     * Holds the last submitted code and is overwritten on each click that passes the empty check.
     */
    public String orderCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, so the injected presenter
        // can call back into getAuthJudgeResult, hideLoading and showMessage.
        MainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_inputcheercode_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void afterTextNumber(Editable editable) {
        // Whitespace-only input counts as empty, so the button keeps the first background until a
        // non-blank character is typed.
        if (editable.toString().trim().length() == 0) {
            mTvInput.setBackgroundResource(R.drawable.shape_login_btn);
        } else {
            mTvInput.setBackgroundResource(R.drawable.shape_login_btn2);
        }
    }

    public void onViewClicked(View view) {
        // A repeat click on the same view id is dropped here, on top of the debounced listener set
        // by the binding.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        orderCode = TTUtil.trimmedText(mEtInput);
        // An empty code shows a snackbar and sends no request.
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.showSnackbarAlt(this, "请输入加油码");
            return;
        }
        mPresenter.loadAuthJudge(orderCode);
        // The code is stored before the result arrives, so it stays saved even if the check later
        // rejects it.
        SpManager.getInstance(this).put("ORDER_SERVICE_ID", orderCode);
        WaitDialog.show(this, "验证中...");
    }

    @SuppressLint("CheckResult")
    public final void showHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.HintDialog);
        View view = View.inflate(this, R.layout.layout_invalid_order_transaction, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the screen width in integer math, so 1080 gives 864 px, and
        // height follows the content. These are set after show() so they apply to the window being
        // shown.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The dialog closes on confirm, on back or on a touch outside.
        view.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> dialog.dismiss());
    }


    @SuppressLint("CheckResult")
    public final void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.HintDialog);
        View view = View.inflate(this, R.layout.layout_moon_luck_notice, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        view.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> dialog.dismiss());
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean result) {
        // The checks run in order. providerFlag 0 wins regardless of skipFlag. skipFlag 1 branches
        // on service type. skipFlag 2 with a non-zero service type shows the hint dialog.
        // Everything else gets the not-a-code snackbar.
        if (result.getProviderFlag() == 0) {
            ToastUtils.showSnackbarAlt(this, "很抱歉，当前订单码不在此加油站使用");
        } else if (result.getSkipFlag() == 1) {
            // Service types other than 1 to 4 leave the screen unchanged and show no message.
            switch (result.getServiceType()) {
                case 1:
                    int vipMemberStatus = result.getVipMemberStatus();
                    // Statuses 3, 4 and 5 are handled alike: each posts MessageEvent(5) for
                    // EventBus subscribers and closes this screen.
                    if (vipMemberStatus == 3) {
                        EventBus.getDefault().post(new MessageEvent(5));
                        finish();
                    } else if (vipMemberStatus == 4) {
                        EventBus.getDefault().post(new MessageEvent(5));
                        finish();
                    } else if (vipMemberStatus == 5) {
                        EventBus.getDefault().post(new MessageEvent(5));
                        finish();
                    } else {
                        showNoticeDialog();
                    }
                    break;
                case 2:
                case 3:
                case 4:
                    ToastUtils.showSnackbarAlt(this, "该订单不是加油码！");
                    break;
            }
        } else if (result.getSkipFlag() == 2 && result.getServiceType() != 0) {
            showHintDialog();
        } else {
            ToastUtils.showSnackbarAlt(this, "该订单不是加油码！");
        }
    }

    @Override
    public void hideLoading() {
        // The tip dialog is dismissed 200 ms later through RxTimeUtils rather than at once.
        RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(this, message);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling the timer keeps a pending delayed dismiss from running after the screen
        // stops. unloadAllDialog then closes any kongzue dialogs still open.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }
}

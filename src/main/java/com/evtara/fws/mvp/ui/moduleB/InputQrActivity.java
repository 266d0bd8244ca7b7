/*
 * Screen where the user types a verification code and sends it to be checked. A click on the
 * submit view trims the code, stores it in `verificationCode` and in preferences, asks the
 * presenter for `loadAuthJudge` and shows a wait dialog. The presenter answers through
 * `getAuthJudgeResult`, which does one of several things: requests coupon info, finishes or
 * submit-checks the service, opens `ScanServiceVerifyActivity`, or shows a dialog or toast. The
 * later presenter callbacks each open the next screen or a dialog, and all of them read the shared
 * `verificationCode`. `mEtInput` and `mTvInput` are filled, and their listeners attached, by
 * `InputQrActivity_ViewBinding`.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.DetailCouponBean;
import com.evtara.fws.mvp.model.entity.ScanCouponInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import java.util.HashMap;

/**
 * 输入二维码
 */

public class InputQrActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Assigned by `InputQrActivity_ViewBinding` and cleared to null by its `unbind()`, so they are
     * only usable between those two calls.
     */
    public CleanableEditText mEtInput;
    public TextView mTvInput;
    /**
     * Overwritten on every accepted click and read by each presenter callback, so a late reply to
     * an earlier request uses the latest code typed.
     */
    public String verificationCode;

    /**
     * Builds the Dagger component with this activity as the view and injects `mPresenter`, which
     * `onViewClicked` and `getAuthJudgeResult` need to be non-null.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class uses this layout, whose `et_input` and `tv_input` views the binding class
        // requires.
        return R.layout.activity_input_qr;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void hideLoading() {
        // Dismisses the tip dialog after a 200 ms timer rather than at once; `onStop` cancels this
        // timer if the screen stops first.
        RxTimeUtils.startTimer(200L, next -> TipDialog.dismiss());
    }


    /**
     * Repeat clicks on the same view id are dropped by `AntiShake`, and an empty or
     * whitespace-only code stops with a toast. The request is sent before the code is saved under
     * "ORDER_SERVICE_ID" and before the wait dialog appears.
     */
    public void onViewClicked(View view) {
        if(AntiShake.isDoubleClick(view.getId())){
            return;
        }
        verificationCode = TTUtil.trimmedText(mEtInput);
        if(TextUtils.isEmpty(verificationCode)){
            ToastUtils.show(this,"请输入核销码");
            return;
        }
        mPresenter.loadAuthJudge(verificationCode);
        SpManager.getInstance(this).put("ORDER_SERVICE_ID",verificationCode);
        WaitDialog.show(this,"验证中...");
    }


    /**
     * Example: `providerFlag` 1, `skipFlag` 1, `serviceType` 2, `vipMemberStatus` 5 opens the
     * verify screen with type 2 and closes this one; with `vipMemberStatus` 4 it calls
     * `finishService` instead, and the reply comes back through `getFinishServiceResult`.
     */
    @Override
    public void getAuthJudgeResult(AuthJudgeBean authJudgeBean) {
        // A `providerFlag` of 0 ends handling here with a toast, whatever the other flags hold.
        if(authJudgeBean.getProviderFlag() == 0){ //服务商信息不一致
            ToastUtils.show(this,"很抱歉，当前二维码不在此门店使用");
            return;
        }
        if(authJudgeBean.getSkipFlag() == 0){
            // The coupon reply arrives in `getScanCouponInfo`.
            mPresenter.loadScanCouponInfo(verificationCode);
        }else if(authJudgeBean.getSkipFlag() == 1){
            // A service type of 1, or any value not listed, takes no action here.
            switch (authJudgeBean.getServiceType()){
                case 1:
                    break;
                case 2:
                        if(authJudgeBean.getVipMemberStatus() == 3
                            || authJudgeBean.getVipMemberStatus() == 5
                            || authJudgeBean.getVipMemberStatus() == 7
                            || authJudgeBean.getVipMemberStatus() == 10){
                            Intent intent1 = new Intent(this,ScanServiceVerifyActivity.class);
                            intent1.putExtra("type",2);
                            ArmsUtils.startActivity(intent1);
                            finish();
                        }else {
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("serviceId",verificationCode);
                            mPresenter.finishService(paramsMap);
                        }
                    break;
                case 3:
                    // Types 3 and 4 build the same intent and differ only in the "type" extra.
                    Intent intent = new Intent(this,ScanServiceVerifyActivity.class);
                    intent.putExtra("type",3);
                    intent.putExtra("serviceMode",authJudgeBean.getServiceMode());
                    intent.putExtra("subsetId",authJudgeBean.getSubsetId());
                    ArmsUtils.startActivity(intent);
                    finish();
                    break;
                case 4:
                    Intent intent1 = new Intent(this,ScanServiceVerifyActivity.class);
                    intent1.putExtra("type",4);
                    intent1.putExtra("serviceMode",authJudgeBean.getServiceMode());
                    intent1.putExtra("subsetId",authJudgeBean.getSubsetId());
                    ArmsUtils.startActivity(intent1);
                    finish();
                    break;
                case 6:
                    // The reply arrives in `getSubmitCheckResult`, which opens
                    // `ScanServiceActivity`.
                    mPresenter.checkSubmit(verificationCode);
                    break;
            }
        }else if(authJudgeBean.getSkipFlag() == 2){
            // With `skipFlag` 2, a nonzero service type shows the notice dialog and type 0 shows
            // an error toast; any `skipFlag` other than 0, 1 or 2 also shows that toast.
            if(authJudgeBean.getServiceType() != 0){
                showServiceNoticeDialog();
            }else {
                ToastUtils.show(this,"订单码错误！");
            }
        }else {
            ToastUtils.show(this,"订单码错误！");
        }
    }

    @SuppressLint("CheckResult")
    public final void showServiceNoticeDialog() {
        // Back presses and outside touches are disabled, so only the confirm view closes this
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View dialogView = View.inflate(this, R.layout.layout_dialog_repair, null);
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer math on the stored screen width, e.g. 1080 gives 1080 * 4 / 5 = 864 pixels.
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView btnNegative = dialogView.findViewById(R.id.tv_confirm);
        btnNegative.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 核销成功弹窗
     */
    @SuppressLint("CheckResult")
    public final void showVerifySuccessDialog() {
        // Built and sized the same way as the notice dialog, but with fixed success text; the
        // activity stays open behind it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View dialogView = View.inflate(this, R.layout.layout_dialog_verification, null);
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView btnNegative = dialogView.findViewById(R.id.tv_confirm);
        tvContent.setText("核销成功，本次服务费用由车主\n自行承担，请及时服务");
        btnNegative.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void getScanCouponInfo(ScanCouponInfoBean scanCouponInfoBean) {
        // Only a coupon with `cancelType` 1 goes to `ScanSucActivity`; a null coupon or any other
        // cancel type goes to `CouponsVerificationActivity`. Each branch passes the code as
        // "couponNum" and closes this screen.
        if (scanCouponInfoBean.getCoupon() != null) {
            if (scanCouponInfoBean.getCoupon().getCancelType() != 1) {
                Intent intent = new Intent(this, CouponsVerificationActivity.class);
                intent.putExtra("couponNum", verificationCode);
                ArmsUtils.startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ScanSucActivity.class);
                intent.putExtra("couponNum", verificationCode);
                ArmsUtils.startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, CouponsVerificationActivity.class);
            intent.putExtra("couponNum", verificationCode);
            ArmsUtils.startActivity(intent);
            finish();
        }
    }

    public void getDetailCouponResult(DetailCouponBean detailCouponBean) {
        // The coupon dialog is opened as soon as the presenter reports the details.
        showCouponDialog(detailCouponBean);
    }
    @Override
    public void getFinishServiceResult(BaseResponse baseResponse) {
        // The response content is not read; any call shows the success dialog.
        showVerifySuccessDialog();
    }


    /**
     * 折扣码弹窗
     */
    @SuppressLint("CheckResult")
    public final void showCouponDialog(DetailCouponBean detailCouponBean) {
        // Unlike the other dialogs this one can be cancelled by back or an outside touch, and it
        // wraps its content instead of taking 4/5 of the screen width.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View dialogView = View.inflate(this, R.layout.layout_dialog_qr_coupon, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView btnNegative = dialogView.findViewById(R.id.tv_cancel);
        TextView btnPositive = dialogView.findViewById(R.id.tv_confirm);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        // With an empty title the content view keeps the text from the layout.
        if (!TextUtils.isEmpty(detailCouponBean.getTitle())) {
            // Fills four lines, e.g. title "A", time "T", use condition "U" and mobile "M" give
            // "A", then the time, project and mobile lines with T, U and M after their labels.
            tvContent.setText(String.format("%s\n核销时间：%s\n核销项目：%s\n核销人手机号：%s", detailCouponBean.getTitle(), detailCouponBean.getNowTime(), detailCouponBean.getUseCondition(), detailCouponBean.getMobile()));
        }
        btnNegative.setOnClickListener(v -> {
            //取消
            dialog.dismiss();
        });

        btnPositive.setOnClickListener(v -> {
            // Confirm opens the success screen with the same "couponNum" extra as
            // `getScanCouponInfo`, and dismisses the dialog before finishing this activity.
            Intent intent = new Intent(this, ScanSucActivity.class);
            intent.putExtra("couponNum", verificationCode);
            ArmsUtils.startActivity(intent);
            dialog.dismiss();
            finish();
        });
    }
    @Override
    public void getSubmitCheckResult(BaseResponse baseResponse) {
        // The code is passed here as "serviceId", not "couponNum".
        Intent intent = new Intent(this,ScanServiceActivity.class);
        intent.putExtra("serviceId",verificationCode);
        ArmsUtils.startActivity(intent);
        finish();
    }


    /**
     * Called by the binding's text watcher after each edit; whitespace-only input counts as empty
     * and selects the "_true" background.
     */
    public void afterTextNumber(Editable s){
        if(s.toString().trim().length() == 0){
            mTvInput.setBackgroundResource(R.drawable.shape_ff9a26_corner1000_true);
        }else {
            mTvInput.setBackgroundResource(R.drawable.shape_ff9a26_corner1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a pending 200 ms dismissal from `hideLoading` and unloads the dialog library's
        // dialogs when the screen stops.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }
}

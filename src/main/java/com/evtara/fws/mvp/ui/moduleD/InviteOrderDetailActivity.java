/*
 * Drives one detail screen through the MVP cycle. setupActivityComponent injects the
 * MainPresenter. initData reads the id extra and asks the presenter for that balance record, with
 * a wait dialog showing. The matching result is drawn by getBalanceRecordDetailResult, which fills
 * the text views and styles the third schedule step. hideLoading and showMessage both dismiss the
 * tip dialog, the second after a toast. The view fields and colour ints are state shared with that
 * render method, and orderId is set once in initData.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AccountListBean;
import com.evtara.fws.mvp.model.entity.ApplyCashBean;
import com.evtara.fws.mvp.model.entity.ArtisanBean;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.model.entity.BalanceRecordListBean;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarInfoBean;
import com.evtara.fws.mvp.model.entity.CarefreeDetailBean;
import com.evtara.fws.mvp.model.entity.CarefreePriceBean;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.model.entity.CommentsDetailBean;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.mvp.model.entity.ContractDetailBean;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.mvp.model.entity.CouponsDetailBean;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.mvp.model.entity.EarnestBean;
import com.evtara.fws.mvp.model.entity.EarnestDetailBean;
import com.evtara.fws.mvp.model.entity.EarnestPayBean;
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.mvp.model.entity.InitWithDrawBean;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;
import com.evtara.fws.mvp.model.entity.MsgListBean;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.mvp.model.entity.OrderListBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.RecordDetailBean;
import com.evtara.fws.mvp.model.entity.ScanCouponInfoBean;
import com.evtara.fws.mvp.model.entity.ScanCouponsBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.model.entity.ServiceShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.model.entity.SubscribeCountBean;
import com.evtara.fws.mvp.model.entity.SwitchAccountBean;
import com.evtara.fws.mvp.model.entity.UserInfoBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;

import app.mvp.result.MainViewBinder;
import app.arms.mvp.view.LoadingHelper;

/**
 * Shows one balance record: amount, message, account, time, order number and a three-step
 * schedule. It implements all of MainContract.View, but only getBalanceRecordDetailResult draws
 * here; every other callback is passed to MainViewBinder with this activity.
 */
public class InviteOrderDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Holds the record's amount, written only when the reply carries a non-empty amount.
     */
    public TextView mTvMoney;

    public TextView mTvMsg;

    public TextView mTvName;

    public TextView mTvTime;

    public TextView mTvOrder;

    public LinearLayout mLlSuc;

    /**
     * Step-3 icon: the done image when step 3 is reached, the wait drawable otherwise.
     */
    public ImageView mIvStepSuc;

    /**
     * Hint texts for the three schedule steps; only the third has its colour changed by the reply.
     */
    public TextView mTvStepHint1;

    public TextView mTvStepHint2;

    public TextView mTvStepHint3;
    /**
     * Times for steps 1 to 3. The third is filled only when step 3 is reached and is blanked
     * otherwise.
     */
    public TextView mTvTime1;
    public TextView mTvTime2;
    public TextView mTvTime3;

    /**
     * Connector line, coloured blue when step 3 is reached and gray otherwise.
     */
    public View mVLine;

    /**
     * Value of the launching intent's id extra. It stays null when the intent has no such extra
     * and is still passed to the presenter unchanged.
     */
    public String orderId;
    /**
     * Colour ints used to style step 3: blue when reached, and a gray line with a black hint while
     * it is pending.
     */
    public int mBlue;
    public int mGray;
    public int mBlack;

    /**
     * Closes the tip dialog; showMessage also closes it, after showing the toast.
     */
    @Override
    public void hideLoading() {
        TipDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        TipDialog.dismiss();
    }

    /**
     * Builds the Dagger component with this activity as the view and injects it, which supplies
     * the mPresenter that initData calls.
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

    /**
     * The layout id returned here is the screen inflated for this activity.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("id");
        }

        // The request starts before the loading dialog is shown, and orderId may still be null at
        // this point.
        mPresenter.loadBalanceRecordDetail(orderId);
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void showArtisan(ArtisanBean artisanBean) {
        MainViewBinder.showArtisan(this, artisanBean);
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        MainViewBinder.showAuditStatus(this, auditStatusBean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainViewBinder.showBalanceRecordList(this, balanceRecordListBean);
    }

    /**
     * showBaseResponse, onBaseResponse and handleBaseResponse share one handler, so a plain
     * response is treated the same whichever of the three is called.
     */
    @Override
    public void showBaseResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void showCarInfo(CarInfoBean carInfoBean) {
        MainViewBinder.showCarInfo(this, carInfoBean);
    }

    @Override
    public void showCarefreePrice(CarefreePriceBean carefreePriceBean) {
        MainViewBinder.showCarefreePrice(this, carefreePriceBean);
    }

    @Override
    public void showCheerHome(CheerHomeBean cheerHomeBean) {
        MainViewBinder.showCheerHome(this, cheerHomeBean);
    }

    @Override
    public void showCounts(CountsBean countsBean) {
        MainViewBinder.showCounts(this, countsBean);
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean homeSwitchBean) {
        MainViewBinder.showHomeSwitch(this, homeSwitchBean);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean serviceHomeInfoBean) {
        MainViewBinder.showServiceHomeInfo(this, serviceHomeInfoBean);
    }

    @Override
    public void showShopInfo(ShopInfoBean shopInfoBean) {
        MainViewBinder.showShopInfo(this, shopInfoBean);
    }

    @Override
    public void showSubscribeCount(SubscribeCountBean subscribeCountBean) {
        MainViewBinder.showSubscribeCount(this, subscribeCountBean);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        MainViewBinder.showUserInfo(this, userInfoBean);
    }

    /**
     * Uses LoadingHelper, a different indicator from the WaitDialog that initData shows.
     */
    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    @Override
    public void onBaseResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void handleBaseResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getAccountListResult(AccountListBean accountListBean) {
        MainViewBinder.showAccountList(this, accountListBean);
    }

    /**
     * The add-bank, delete-bank, finish-service, logout, both verify, reply, the three submit,
     * contract-post and withdraw results arrive as BaseResponse and all use handleResponse, the
     * same routine as showBaseResponse.
     */
    @Override
    public void getAddBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * The withdrawal application result carries an ApplyCashBean and is drawn by showApplyCash,
     * whose name does not match this callback's.
     */
    @Override
    public void getApplyWithdrawalResult(ApplyCashBean applyCashBean) {
        MainViewBinder.showApplyCash(this, applyCashBean);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean authJudgeBean) {
        MainViewBinder.showAuthJudge(this, authJudgeBean);
    }

    /**
     * Each text field is written only when its value is non-empty, so a missing value leaves
     * whatever the view already shows. recordDetailBean itself is dereferenced at once and must
     * not be null.
     */
    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean recordDetailBean) {
        if (!TextUtils.isEmpty(recordDetailBean.getAmount())) {
            mTvMoney.setText(recordDetailBean.getAmount());
        }

        if (!TextUtils.isEmpty(recordDetailBean.getMsg())) {
            mTvMsg.setText(recordDetailBean.getMsg());
        }

        if (!TextUtils.isEmpty(recordDetailBean.getAccountInfo())) {
            mTvName.setText(recordDetailBean.getAccountInfo());
        }

        if (!TextUtils.isEmpty(recordDetailBean.getCreateTime())) {
            mTvTime.setText(recordDetailBean.getCreateTime());
        }

        if (!TextUtils.isEmpty(recordDetailBean.getOrderNumber())) {
            mTvOrder.setText(recordDetailBean.getOrderNumber());
        }

        // A null schedule skips every step row. When the schedule is present, getStep1, getStep2
        // and getStep3 are read without null checks, so it must carry all three steps.
        if (recordDetailBean.getSchedule() != null) {
            if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep1().getText())) {
                mTvStepHint1.setText(recordDetailBean.getSchedule().getStep1().getText());
            }

            // The step 1 and step 2 times are written whenever non-empty, whether or not those
            // steps are reached.
            if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep1().getTime())) {
                mTvTime1.setText(recordDetailBean.getSchedule().getStep1().getTime());
            }

            if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep2().getText())) {
                mTvStepHint2.setText(recordDetailBean.getSchedule().getStep2().getText());
            }

            if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep2().getTime())) {
                mTvTime2.setText(recordDetailBean.getSchedule().getStep2().getTime());
            }

            // Step 3's hint text is set here, but its time is set only in the reached branch
            // below.
            if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep3().getText())) {
                mTvStepHint3.setText(recordDetailBean.getSchedule().getStep3().getText());
            }

            // Last step reached: highlight it, otherwise show it as pending
            if (recordDetailBean.getSchedule().getStep3().getIsGetTo() == 1) {
                // The time is shown only once step 3 is reached and only if it is non-empty.
                if (!TextUtils.isEmpty(recordDetailBean.getSchedule().getStep3().getTime())) {
                    mTvTime3.setText(recordDetailBean.getSchedule().getStep3().getTime());
                }

                // The blue line, done icon and blue hint mark the finished state together. The
                // else branch resets all three and clears the time, so a reused screen keeps no
                // stale step-3 style.
                mVLine.setBackgroundColor(mBlue);

                mIvStepSuc.setImageResource(R.mipmap.ic_step_done);
                mTvStepHint3.setTextColor(mBlue);
            } else {
                // Any isGetTo value other than 1 lands here, 0 included.
                mIvStepSuc.setImageResource(R.drawable.ic_step_wait);

                mVLine.setBackgroundColor(mGray);

                mTvStepHint3.setTextColor(mBlack);
                mTvTime3.setText("");
            }
        }
    }

    @Override
    public void getBankListResult(BankListBean bankListBean) {
        MainViewBinder.showBankList(this, bankListBean);
    }

    /**
     * The verification-code result goes to showVerificationCode, not to a method named after this
     * callback.
     */
    @Override
    public void getCodeResult(VerificationCodeBean verificationCodeBean) {
        MainViewBinder.showVerificationCode(this, verificationCodeBean);
    }

    @Override
    public void getCommentListResult(CommentsListBean commentsListBean) {
        MainViewBinder.showCommentsList(this, commentsListBean);
    }

    /**
     * The comment list and the comment detail carry different beans and go to showCommentsList and
     * showCommentsDetail respectively.
     */
    @Override
    public void getCommentsDetailResult(CommentsDetailBean commentsDetailBean) {
        MainViewBinder.showCommentsDetail(this, commentsDetailBean);
    }

    @Override
    public void getContractPostResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getContractResult(ContractDetailBean contractDetailBean) {
        MainViewBinder.showContractDetail(this, contractDetailBean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean couponsDetailBean) {
        MainViewBinder.showCouponsDetail(this, couponsDetailBean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean couponsListBean) {
        MainViewBinder.showCouponsList(this, couponsListBean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * The three earnest callbacks map, in declaration order, to showEarnestDetail, showEarnestPay
     * and showEarnest.
     */
    @Override
    public void getEarnestDetailResult(EarnestDetailBean earnestDetailBean) {
        MainViewBinder.showEarnestDetail(this, earnestDetailBean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean earnestPayBean) {
        MainViewBinder.showEarnestPay(this, earnestPayBean);
    }

    @Override
    public void getEarnestResult(EarnestBean earnestBean) {
        MainViewBinder.showEarnest(this, earnestBean);
    }

    @Override
    public void getFinishServiceResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean initWithDrawBean) {
        MainViewBinder.showInitWithDraw(this, initWithDrawBean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean inviteCodeBean) {
        MainViewBinder.showInviteCode(this, inviteCodeBean);
    }

    @Override
    public void getInviteListResult(InviteListBean inviteListBean) {
        MainViewBinder.showInviteList(this, inviteListBean);
    }

    @Override
    public void getLogOutResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    /**
     * The manager list result carries a ManagerAccountBean and is drawn by showManagerAccount.
     */
    @Override
    public void getManagerListResult(ManagerAccountBean managerAccountBean) {
        MainViewBinder.showManagerAccount(this, managerAccountBean);
    }

    @Override
    public void getMsgListResult(MsgListBean msgListBean) {
        MainViewBinder.showMsgList(this, msgListBean);
    }

    @Override
    public void getNewVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * The news-top result is a NoticeListBean and is handed to showNoticeList.
     */
    @Override
    public void getNewsTopResult(NoticeListBean newsTopBean) {
        MainViewBinder.showNoticeList(this, newsTopBean);
    }

    @Override
    public void getOldVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * The order detail here is a CarefreeDetailBean and goes to showCarefreeDetail, not an
     * order-specific routine.
     */
    @Override
    public void getOrderDetailResult(CarefreeDetailBean calefreeDetailBean) {
        MainViewBinder.showCarefreeDetail(this, calefreeDetailBean);
    }

    @Override
    public void getOrderListResult(OrderListBean orderListBean) {
        MainViewBinder.showOrderList(this, orderListBean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean qiNiuTokenBean) {
        // The upload-token result is handed to showQiNiuToken.
        MainViewBinder.showQiNiuToken(this, qiNiuTokenBean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * This contract callback has no Result suffix, unlike its neighbours; its ScanCouponInfoBean
     * goes to showScanCouponInfo.
     */
    @Override
    public void getScanCouponInfo(ScanCouponInfoBean scanCouponInfoBean) {
        MainViewBinder.showScanCouponInfo(this, scanCouponInfoBean);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean scanCouponsBean) {
        MainViewBinder.showScanCoupons(this, scanCouponsBean);
    }

    /**
     * The service list result is a CheerOrderListBean and is drawn by showCheerOrderList.
     */
    @Override
    public void getServiceListResult(CheerOrderListBean cheerOrderListBean) {
        MainViewBinder.showCheerOrderList(this, cheerOrderListBean);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean serviceShopDetailBean) {
        MainViewBinder.showServiceShopDetail(this, serviceShopDetailBean);
    }

    /**
     * The Sg list result carries a CountsSgListBean and goes to showCountsSgList.
     */
    @Override
    public void getSgListResult(CountsSgListBean countsSgListBean) {
        MainViewBinder.showCountsSgList(this, countsSgListBean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean shopDetailBean) {
        MainViewBinder.showShopDetail(this, shopDetailBean);
    }

    @Override
    public void getShopsListResult(ShopsListBean shopsListBean) {
        MainViewBinder.showShopsList(this, shopsListBean);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean submitServiceBean) {
        MainViewBinder.showSubmitService(this, submitServiceBean);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    /**
     * The supported-bank list uses BankListSupportBean and showBankListSupport, separate from the
     * plain bank list path.
     */
    @Override
    public void getSupportBankListResult(BankListSupportBean bankListBean) {
        MainViewBinder.showBankListSupport(this, bankListBean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean switchAccountBean) {
        MainViewBinder.showSwitchAccount(this, switchAccountBean);
    }

    @Override
    public void getVersionResult(VersionBean versionBean) {
        MainViewBinder.showVersion(this, versionBean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean withDrawInfoBean) {
        MainViewBinder.showWithDrawInfo(this, withDrawInfoBean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean withDrawListBean) {
        MainViewBinder.showWithDrawList(this, withDrawListBean);
    }

    @Override
    public void getWithDrawResult(BaseResponse baseResponse) {
        // The withdraw result is a BaseResponse like those listed above and goes through
        // handleResponse.
        MainViewBinder.handleResponse(this, baseResponse);
    }
}

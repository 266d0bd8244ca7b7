/*
 * Loads the user's invite-earnings summary through the shared MainPresenter and shows it on
 * screen. The result arrives in getInitWithDrawResult, which fills the balance, the scrolling tip
 * and the adapter's list, and keeps the bean in initWithDraw. The cash button reads initWithDraw
 * to build the extras for the cash-out screen, so it does nothing until one result has arrived.
 * The marquee scrolls only while the screen is resumed. The needsReload flag, set when loading
 * ends, makes each later onResume request the data again.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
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
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.MarqueeTextView;
import com.evtara.fws.view.MaxRecyclerView;

import app.mvp.result.MainViewBinder;
import app.arms.mvp.view.LoadingHelper;

import java.util.HashMap;

/**
 * Invite-earnings screen: it shows the withdrawable balance, a scrolling tip and the earnings
 * list, and opens the cash-out screen. It implements the shared MainContract.View, so most
 * callbacks below only forward to MainViewBinder and do not touch this screen's views.
 */
public class InviteEarningActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.tv_marquee)
    public MarqueeTextView mTvMarquee;
    @BindView(R.id.ll_header_hint)
    public LinearLayout mLlHeaderHint;
    @BindView(R.id.recycler)
    public MaxRecyclerView mRecycler;
    @BindView(R.id.tv_noData)
    public TextView mTvNoData;
    @BindView(R.id.rl_noData)
    public RelativeLayout mRlNoData;

    @BindView(R.id.tv_newBalance)
    public TextView mTvNewBalance;

    /**
     * Text colour for the marquee, resolved from R.color.tx_yellow by the view binding when views
     * are bound; initData reads it, so binding must run first.
     */
    public int mTxYellow;



    /**
     * Created in initData and kept here so getInitWithDrawResult can pass it each new list of
     * earnings.
     */
    public InviteEarningsAdapter earningsAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_earnings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The size comes from a dimension resource through getDimension, so the value passed is
        // already scaled for the device.
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.sp_12));
        mTvMarquee.setTextColor(mTxYellow);
        // 50f / 25 evaluates to 2.0f, the speed passed to the marquee.
        mTvMarquee.setTextSpeed(50f / 25);

        earningsAdapter = new InviteEarningsAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(earningsAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent and does not scroll
        // on its own.
        mRecycler.setNestedScrollingEnabled(false);
       // Starts the first load; on the first onResume needsReload is still false, so the data is
       // not requested twice.
       loadInitWithDraw();

    }

    /**
     * Sends the withdraw-info request with the single parameter os=android and shows a wait
     * dialog; the data comes back through getInitWithDrawResult. It is called from initData and
     * again from onResume.
     */
    public final void loadInitWithDraw() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        mPresenter.loadInitWithdraw(params);
        // The wait dialog is shown after the request is handed to the presenter; the
        // TipDialog.dismiss timers in hideLoading and showMessage take dialogs down.
        WaitDialog.show(this, "加载中...");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the marquee while the screen is not in front; the isScroll check means setScroll
        // is only called when the state actually changes.
        if (mTvMarquee != null)
            if (mTvMarquee.isScroll())
                mTvMarquee.setScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the marquee that onPause stopped.
        if (mTvMarquee != null)
            if (!mTvMarquee.isScroll())
                mTvMarquee.setScroll(true);

        // Set only by hideLoading, so the data is requested again on every resume that follows a
        // finished load, for example on returning from the cash-out screen.
        if (needsReload){
            loadInitWithDraw();
        }
    }

    /**
     * Starts false and is never cleared once hideLoading sets it, so after the first finished load
     * each onResume reloads.
     */
    public boolean needsReload;
    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Marks that at least one load has finished, which turns on the reload in onResume.
        needsReload = true;
        // Waits 200 ms and then dismisses the dialog; onStop cancels this timer if the screen
        // stops first.
        RxTimeUtils.startTimer(200, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        // Uses the same delayed dismissal as hideLoading, so a dialog still showing is taken down
        // after the toast appears.
        RxTimeUtils.startTimer(200, aLong -> TipDialog.dismiss());
    }

    /**
     * withDraw must not be null, as its getters are called straight away. The bean is stored first
     * so the cash button can use it even if a view update below is skipped.
     */
    @Override
    public void getInitWithDrawResult(InitWithDrawBean withDraw) {
        this.initWithDraw = withDraw;

        // An empty or null tip from the server falls back to the fixed text below.
        if (!TextUtils.isEmpty(withDraw.getBalanceTips())) {
            mTvMarquee.setText(withDraw.getBalanceTips());
        } else {
            mTvMarquee.setText("提示：提现只可整数提现，零钱只能等满整在提出");
        }

        // An empty balance leaves the text already in the view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(withDraw.getNewBalance())) {
            mTvNewBalance.setText(withDraw.getNewBalance());
        }

        // Without a page the adapter keeps its current items; with a page the whole list is
        // replaced by its items.
        if (withDraw.getPage() != null) {
            earningsAdapter.setItems(withDraw.getPage().getItems());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending dismissal timer and removes all dialogs of the dialog library, so
        // none outlive the visible screen.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects it; this
        // is where mPresenter, used by loadInitWithDraw, gets its value.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @OnClick({R.id.button_cash, R.id.button_all_earnings})
    public void onViewClicked(View view) {
        // Repeated taps on the same button, as judged by AntiShake for this view id, are dropped
        // before any navigation.
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.button_cash:
                // Before the first result arrives initWithDraw is null, so the tap is ignored.
                if (initWithDraw == null) return;
                Intent intent = new Intent(InviteEarningActivity.this, InviteCashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("balance", initWithDraw.getNewBalance());
                bundle.putString("cashTime", initWithDraw.getWithdrawalTime());
                bundle.putString("AccountTime", initWithDraw.getMoneyToAccountTime());
                // PayType 0 means no bank card is sent. PayType 1 sends only the first card in the
                // list: with two cards, only index 0 supplies PayId, PayName, PayIcon and
                // PayNumber.
                if (initWithDraw.getBankCards() == null || initWithDraw.getBankCards().isEmpty()) {
                    bundle.putInt("PayType", 0);
                } else {
                    bundle.putInt("PayType", 1);
                    bundle.putString("PayId", initWithDraw.getBankCards().get(0).getId());
                    bundle.putString("PayName", initWithDraw.getBankCards().get(0).getBankName());
                    bundle.putString("PayIcon", initWithDraw.getBankCards().get(0).getIcon());
                    bundle.putString("PayNumber", initWithDraw.getBankCards().get(0).getCardNumber());
                }
                // The values travel inside a nested Bundle under the extra key "bundle", not as
                // top-level extras, so the receiving screen must read them from there.
                intent.putExtra("bundle", bundle);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.button_all_earnings:
                ArmsUtils.startActivity(InviteAllEarningsActivity.class);
                break;
        }
    }

    /**
     * Last withdraw-info result, null until getInitWithDrawResult runs, and replaced on each
     * reload.
     */
    public InitWithDrawBean initWithDraw;

    /**
     * The remaining MainContract.View callbacks are not used by this screen's own logic. Each one
     * forwards to MainViewBinder with this activity.
     */
    @Override
    public void showResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponseF(this, baseResponse);
    }

    @Override
    public void showShopInfo(ShopInfoBean baseResponse) {
        MainViewBinder.showShopInfo(this, baseResponse);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean baseResponse) {
        MainViewBinder.showServiceHomeInfo(this, baseResponse);
    }

    @Override
    public void getOrderListResult(OrderListBean baseResponse) {
        MainViewBinder.showOrderList(this, baseResponse);
    }

    @Override
    public void showCounts(CountsBean baseResponse) {
        MainViewBinder.showCounts(this, baseResponse);
    }

    @Override
    public void showUserInfo(UserInfoBean baseResponse) {
        MainViewBinder.showUserInfo(this, baseResponse);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean baseResponse) {
        MainViewBinder.showCarefreeDetail(this, baseResponse);
    }

    @Override
    public void showCarefreePrice(CarefreePriceBean baseResponse) {
        MainViewBinder.showCarefreePrice(this, baseResponse);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse baseResponse) {
        MainViewBinder.handleSubmitInfoResponse(this, baseResponse);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean baseResponse) {
        MainViewBinder.showSubmitService(this, baseResponse);
    }

    @Override
    public void getCodeResult(VerificationCodeBean baseResponse) {
        MainViewBinder.showVerificationCode(this, baseResponse);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean baseResponse) {
        MainViewBinder.showSwitchAccount(this, baseResponse);
    }

    @Override
    public void getVersionResult(VersionBean baseResponse) {
        MainViewBinder.showVersion(this, baseResponse);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean baseResponse) {
        MainViewBinder.showQiNiuToken(this, baseResponse);
    }

    @Override
    public void getCommentListResult(CommentsListBean baseResponse) {
        MainViewBinder.showCommentsList(this, baseResponse);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean baseResponse) {
        MainViewBinder.showCommentsDetail(this, baseResponse);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse baseResponse) {
        MainViewBinder.handleSubmitCheckResponse(this, baseResponse);
    }

    @Override
    public void getNewVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleNewVerifyResponse(this, baseResponse);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean baseResponse) {
        MainViewBinder.showShopDetail(this, baseResponse);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean baseResponse) {
        MainViewBinder.showCheerOrderList(this, baseResponse);
    }

    @Override
    public void getNewsTopResult(NoticeListBean baseResponse) {
        MainViewBinder.showNoticeList(this, baseResponse);
    }

    @Override
    public void showCheerHome(CheerHomeBean baseResponse) {
        MainViewBinder.showCheerHome(this, baseResponse);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse baseResponse) {
        MainViewBinder.handleSubmitServiceResponse(this, baseResponse);
    }

    @Override
    public void showResultB(BaseResponse baseResponse) {
        MainViewBinder.handleResponseG(this, baseResponse);
    }

    @Override
    public void showResultC(BaseResponse baseResponse) {
        MainViewBinder.handleResponseO(this, baseResponse);
    }

    @Override
    public void getScanCouponInfo(ScanCouponInfoBean baseResponse) {
        MainViewBinder.showScanCouponInfo(this, baseResponse);
    }

    @Override
    public void getOldVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleOldVerifyResponse(this, baseResponse);
    }

    @Override
    public void getCouponsListResult(CouponsListBean baseResponse) {
        MainViewBinder.showCouponsList(this, baseResponse);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse baseResponse) {
        MainViewBinder.handleReplyCommentsResponse(this, baseResponse);
    }

    @Override
    public void showSubscribeCount(SubscribeCountBean baseResponse) {
        MainViewBinder.showSubscribeCount(this, baseResponse);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean baseResponse) {
        MainViewBinder.showRecordDetail(this, baseResponse);
    }

    @Override
    public void getMsgListResult(MsgListBean baseResponse) {
        MainViewBinder.showMsgList(this, baseResponse);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean baseResponse) {
        MainViewBinder.showAuthJudge(this, baseResponse);
    }

    @Override
    public void getSgListResult(CountsSgListBean baseResponse) {
        MainViewBinder.showCountsSgList(this, baseResponse);
    }

    @Override
    public void showArtisan(ArtisanBean baseResponse) {
        MainViewBinder.showArtisan(this, baseResponse);
    }

    @Override
    public void showAuditStatus(AuditStatusBean baseResponse) {
        MainViewBinder.showAuditStatus(this, baseResponse);
    }

    @Override
    public void showCarInfo(CarInfoBean baseResponse) {
        MainViewBinder.showCarInfo(this, baseResponse);
    }

    @Override
    public void getShopsListResult(ShopsListBean baseResponse) {
        MainViewBinder.showShopsList(this, baseResponse);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean baseResponse) {
        MainViewBinder.showEarnestPay(this, baseResponse);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean baseResponse) {
        MainViewBinder.showCouponsDetail(this, baseResponse);
    }

    @Override
    public void getFinishServiceResult(BaseResponse baseResponse) {
        MainViewBinder.handleFinishServiceResponse(this, baseResponse);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean baseResponse) {
        MainViewBinder.showScanCoupons(this, baseResponse);
    }

    @Override
    public void getLogOutResult(BaseResponse baseResponse) {
        MainViewBinder.handleLogOutResponse(this, baseResponse);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean baseResponse) {
        MainViewBinder.showServiceShopDetail(this, baseResponse);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean baseResponse) {
        MainViewBinder.showInviteCode(this, baseResponse);
    }

    @Override
    public void getContractPostResult(BaseResponse baseResponse) {
        MainViewBinder.handleContractPostResponse(this, baseResponse);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean baseResponse) {
        MainViewBinder.showWithDrawInfo(this, baseResponse);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean baseResponse) {
        MainViewBinder.showEarnestDetail(this, baseResponse);
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean baseResponse) {
        MainViewBinder.showHomeSwitch(this, baseResponse);
    }

    @Override
    public void getAccountListResult(AccountListBean baseResponse) {
        MainViewBinder.showAccountList(this, baseResponse);
    }

    @Override
    public void getAddBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getEarnestResult(EarnestBean baseResponse) {
        MainViewBinder.showEarnest(this, baseResponse);
    }

    @Override
    public void getInviteListResult(InviteListBean baseResponse) {
        MainViewBinder.showInviteList(this, baseResponse);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean baseResponse) {
        MainViewBinder.showWithDrawList(this, baseResponse);
    }

    @Override
    public void getContractResult(ContractDetailBean baseResponse) {
        MainViewBinder.showContractDetail(this, baseResponse);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean baseResponse) {
        MainViewBinder.showManagerAccount(this, baseResponse);
    }

    @Override
    public void getBankListResult(BankListBean baseResponse) {
        MainViewBinder.showBankList(this, baseResponse);
    }

    @Override
    public void getBalanceRecordListResult(BalanceRecordListBean baseResponse) {
        MainViewBinder.showBalanceRecordList(this, baseResponse);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean baseResponse) {
        MainViewBinder.showApplyCash(this, baseResponse);
    }

    @Override
    public void getDeleteBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleDeleteBankResponse(this, baseResponse);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean baseResponse) {
        MainViewBinder.showBankListSupport(this, baseResponse);
    }

    @Override
    public void getWithDrawResult(BaseResponse baseResponse) {
        MainViewBinder.handleWithDrawResponse(this, baseResponse);
    }


}

/*
 * Shows a paged, pull-to-refresh list of invite entries for the uid passed in the starting intent.
 * initData wires the XRecyclerView to an InviteSecListAdapter and asks MainPresenter for page 1.
 * The answer comes back through getInviteListResult, which rebuilds or extends inviteList and
 * hands it to the adapter. The fields page, pageCount and loadingMore are shared between the
 * refresh/load-more listener and that callback: refresh and resume reset page to 1 and replace the
 * list, while load-more advances page and appends. The loaded flag stops onResume from requesting
 * until a first response has come back, and the other view callbacks pass their results to
 * MainViewBinder.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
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
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import app.arms.mvp.view.LoadingHelper;
import app.mvp.result.MainViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteSecListActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.rlv_my) public XRecyclerView mRecycler;
    @BindView(R.id.rl_no_data) public RelativeLayout mRlNoData;

    /**
     * Set true only by onLoadMore and reset by initData, onResume and onRefresh. While it is true,
     * getInviteListResult appends to inviteList instead of replacing it, and it stays true after
     * the appended page arrives.
     */
    public boolean loadingMore;
    /**
     * page is the last 1-based page requested; onLoadMore never advances it past pageCount.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Derived from the server's totalCount in getInviteListResult; 0 until the first result, and
     * onLoadMore treats 0 as nothing to page through.
     */
    public int pageCount = 0;

    public InviteSecListAdapter adapter;
    /**
     * Becomes true once hideLoading runs or an invite list result arrives. Until then onResume
     * sends nothing, leaving the first load to initData.
     */
    public boolean loaded = false;
    /**
     * The list passed to the adapter after each result; cleared on a page-1 reload and extended on
     * load-more.
     */
    public List<InviteListBean.InviteBean> inviteList = new ArrayList<>();
    /**
     * Read from the "uid" intent extra. It stays null if there is no intent or no such extra, and
     * is then put into the request map as null.
     */
    public String uid;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_invite_sec_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        if (getIntent() != null) {
            uid = getIntent().getStringExtra("uid");
        }
        // The recycler and its listener are set up before the first request, so both the response
        // and a user pull find them ready.
        adapter = new InviteSecListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.initLoading();
        setupLoadingListener();

        page = 1;
        loadingMore = false;
        // First load: page 1 with loadingMore false, so the result replaces inviteList. The wait
        // dialog shown next is later dismissed by hideLoading or showMessage.
        requestPage(1, pageSize);
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks RxTimeUtils to cancel its timer, which is the helper that hideLoading and
        // showMessage use for their delayed TipDialog dismissal. All kongzue dialogs are then
        // unloaded.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped until a first response has set loaded, so the resume that follows creation does
        // not send a second page-1 request beside the one from initData.
        if (loaded) {
            page = 1;
            loadingMore = false;
            // Same reset as onRefresh, plus resetState on the recycler, before page 1 is requested
            // again.
            mRecycler.resetState();
            requestPage(1, pageSize);
        }
    }

    /**
     * Builds the query as string pairs and sends it through the presenter. The page parameter
     * shadows the field, so this method does not change the field and callers must set it first.
     */
    public final void requestPage(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page+"");
        params.put("pageSize", pageSize+"");
        params.put("uid", uid);
        params.put("cardType", "1");

        ((MainPresenter) mPresenter).loadInviteList(params);
    }

    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Marks the screen as loaded here as well as in getInviteListResult, so later onResume
        // calls re-request even if no list result has arrived.
        loaded = true;
        // The dialog is dismissed through RxTimeUtils after a 200L delay rather than at once.
        RxTimeUtils.startTimer(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    /**
     * This callback and the result callbacks below only pass this activity and their argument to a
     * MainViewBinder method. The exceptions are getInviteListResult, which drives this screen's
     * list, and the loading and message callbacks.
     */
    @Override
    public void showArtisan(ArtisanBean artisan) {
        MainViewBinder.showArtisan(this,artisan);
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatus) {
        MainViewBinder.showAuditStatus(this,auditStatus);
    }

    @Override
    public void showCarInfo(CarInfoBean carInfo) {
        MainViewBinder.showCarInfo(this,carInfo);
    }

    @Override
    public void showCarefreePrice(CarefreePriceBean carefreePrice) {
        MainViewBinder.showCarefreePrice(this,carefreePrice);
    }

    @Override
    public void showCheerHome(CheerHomeBean cheerHome) {
        MainViewBinder.showCheerHome(this,cheerHome);
    }

    @Override
    public void showCounts(CountsBean counts) {
        MainViewBinder.showCounts(this,counts);
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean homeSwitch) {
        MainViewBinder.showHomeSwitch(this,homeSwitch);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean serviceHome) {
        MainViewBinder.showServiceHomeInfo(this,serviceHome);
    }

    @Override
    public void showShopInfo(ShopInfoBean shopInfo) {
        MainViewBinder.showShopInfo(this,shopInfo);
    }

    @Override
    public void showSubscribeCount(SubscribeCountBean subscribeCount) {
        MainViewBinder.showSubscribeCount(this,subscribeCount);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        MainViewBinder.showUserInfo(this,userInfo);
    }

    @Override
    public void handleResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this,response);
    }

    /**
     * processResponse and onResponse both go to MainViewBinder.handleResponse, as do the results
     * further down that carry only a BaseResponse.
     */
    @Override
    public void processResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this,response);
    }

    @Override
    public void onResponse(BaseResponse response) {
        MainViewBinder.handleResponse(this,response);
    }

    @Override
    public void getAccountListResult(AccountListBean bean) {
        MainViewBinder.showAccountList(this,bean);
    }

    @Override
    public void getAddBankResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean bean) {
        MainViewBinder.showApplyCash(this,bean);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean bean) {
        MainViewBinder.showAuthJudge(this,bean);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean bean) {
        MainViewBinder.showRecordDetail(this,bean);
    }

    @Override
    public void getBalanceRecordListResult(BalanceRecordListBean bean) {
        MainViewBinder.showBalanceRecordList(this,bean);
    }

    @Override
    public void getBankListResult(BankListBean bean) {
        MainViewBinder.showBankList(this,bean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean bean) {
        MainViewBinder.showVerificationCode(this,bean);
    }

    @Override
    public void getCommentListResult(CommentsListBean bean) {
        MainViewBinder.showCommentsList(this,bean);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean bean) {
        MainViewBinder.showCommentsDetail(this,bean);
    }

    @Override
    public void getContractPostResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getContractResult(ContractDetailBean bean) {
        MainViewBinder.showContractDetail(this,bean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean bean) {
        MainViewBinder.showCouponsDetail(this,bean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean bean) {
        MainViewBinder.showCouponsList(this,bean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean bean) {
        MainViewBinder.showEarnestDetail(this,bean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean bean) {
        MainViewBinder.showEarnestPay(this,bean);
    }

    @Override
    public void getEarnestResult(EarnestBean bean) {
        MainViewBinder.showEarnest(this,bean);
    }

    @Override
    public void getFinishServiceResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean bean) {
        MainViewBinder.showInitWithDraw(this,bean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean bean) {
        MainViewBinder.showInviteCode(this,bean);
    }

    @Override
    public void getInviteListResult(InviteListBean bean) {
        // Results that arrive after finish() are dropped before any view or field is touched.
        if (isFinishing()) {
            return;
        }
        loaded = true;

        // A null item list returns after loaded is set but before the completeRefresh at the end
        // is reached.
        if (bean.getItems() == null) {
            return;
        }

        int totalCount = bean.getTotalCount();
        // Page count is the ceiling of totalCount over a fixed 10, which is also pageSize's value.
        // For example, 23 gives 2 with remainder 3, so 3 pages; 20 gives exactly 2; 0 gives 0.
        pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // Empty result: show the no-data layout and rebuild inviteList from this response's items,
        // which drops anything left from an earlier load.
        if (pageCount == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                // showNoMore is reached only when the no-data view is bound.
                mRecycler.showNoMore();
            }

            if (inviteList.size() > 0) {
                inviteList.clear();
            }

            inviteList.addAll(bean.getItems());
            adapter.setInvites(inviteList);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }

            // Page-1 loads replace the list and a load-more page is appended. For example, pages 1
            // and 2 of 10 rows each give 20 rows, and a later pull-to-refresh drops back to page
            // 1's 10 rows.
            if (!loadingMore && inviteList.size() > 0) {
                inviteList.clear();
            }

            inviteList.addAll(bean.getItems());
            adapter.setInvites(inviteList);

            // Fewer than 10 entries in total fit on page 1, so load-more is marked finished at
            // once. With 10 or more, the page < pageCount check in onLoadMore decides instead.
            if (totalCount < 10) {
                mRecycler.showNoMore();
            }
        }
        // Ends the refresh indicator after both the empty and the non-empty branch.
        mRecycler.completeRefresh();
    }

    @Override
    public void getLogOutResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean bean) {
        MainViewBinder.showManagerAccount(this,bean);
    }

    @Override
    public void getMsgListResult(MsgListBean bean) {
        MainViewBinder.showMsgList(this,bean);
    }

    @Override
    public void getNewVerifyResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getNewsTopResult(NoticeListBean bean) {
        MainViewBinder.showNoticeList(this,bean);
    }

    @Override
    public void getOldVerifyResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean bean) {
        MainViewBinder.showCarefreeDetail(this,bean);
    }

    @Override
    public void getOrderListResult(OrderListBean bean) {
        MainViewBinder.showOrderList(this,bean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        MainViewBinder.showQiNiuToken(this,bean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getScanCouponInfo(ScanCouponInfoBean bean) {
        MainViewBinder.showScanCouponInfo(this,bean);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean bean) {
        MainViewBinder.showScanCoupons(this,bean);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean bean) {
        MainViewBinder.showCheerOrderList(this,bean);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean bean) {
        MainViewBinder.showServiceShopDetail(this,bean);
    }

    @Override
    public void getSgListResult(CountsSgListBean bean) {
        MainViewBinder.showCountsSgList(this,bean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean bean) {
        MainViewBinder.showShopDetail(this,bean);
    }

    @Override
    public void getShopsListResult(ShopsListBean bean) {
        MainViewBinder.showShopsList(this,bean);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean bean) {
        MainViewBinder.showSubmitService(this,bean);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean bean) {
        MainViewBinder.showBankListSupport(this,bean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean bean) {
        MainViewBinder.showSwitchAccount(this,bean);
    }

    @Override
    public void getVersionResult(VersionBean bean) {
        MainViewBinder.showVersion(this,bean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean bean) {
        MainViewBinder.showWithDrawInfo(this,bean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean bean) {
        MainViewBinder.showWithDrawList(this,bean);
    }

    @Override
    public void getWithDrawResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this,bean);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger MainComponent from the app component with this activity as the view,
        // then injects this activity; this is how mPresenter is filled before requestPage casts
        // it.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast, then dismisses any TipDialog after the same 200L delay
        // that hideLoading uses.
        ToastUtils.show(this, message);
        RxTimeUtils.startTimer(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets page and loadingMore so the page-1 result replaces the
                // list.
                page = 1;
                loadingMore = false;
                requestPage(1, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Advances only while pages remain. With pageCount 3, pages 2 and 3 are requested,
                // and a further attempt falls to the else branch.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    requestPage(page, pageSize);
                } else {
                    // pageCount 0 means no result has come yet or the result was empty, so it
                    // returns without completing the load-more state.
                    if (pageCount == 0) {
                        return;
                    }

                    // The last page is already shown: both indicators are stopped and no request
                    // is sent.
                    mRecycler.completeRefresh();
                    mRecycler.completeLoadMore();
                }
            }
        });
    }
}

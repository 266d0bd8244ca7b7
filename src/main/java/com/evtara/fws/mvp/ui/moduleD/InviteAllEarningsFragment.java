/*
 * Shows the paged earnings records of one claim type in a pull-to-refresh list, with a no-data
 * panel when the server reports no records. initData reads the type, wires the adapter and loading
 * listener, then requests page 1; refresh and load-more also go through requestData to the
 * presenter, and the answer is handled in getBalanceRecordListResult. The listener sets page and
 * loadingMore before each request, and the result handler reads them, with pageCount, to decide
 * whether to replace or append to items, the one list the adapter shows. The other
 * MainContract.View callbacks only forward to MainViewBinder.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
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

import app.mvp.result.MainViewBinder;
import app.arms.mvp.view.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteAllEarningsFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Assigned by InviteAllEarningsFragment_ViewBinding from the layout ids mRecycler, tv_no_data
     * and rl_no_data.
     */
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public InviteAllEarningsAdapter adapter;
    /**
     * Read from the "CLAIM_TYPE" argument and sent as the "type" request parameter; it stays null
     * when no arguments were set, and HashMap stores that null as the value.
     */
    public String claimType;

    /**
     * Set by onLoadMore and cleared by refresh and initData; it tells the result handler whether
     * the response is an extra page to append or a first page that replaces items.
     */
    public boolean loadingMore;
    /**
     * Only initData's first request uses pageSize. Refresh and load-more pass the literal 10, and
     * pageCount is also computed with 10, so changing the page size means changing all of these
     * together.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * Zero until a non-empty result arrives; onLoadMore compares page against it to decide whether
     * another page exists.
     */
    public int pageCount = 0;
    /**
     * The same list object is passed to the adapter on every result, so the adapter and this
     * fragment share one list and each change is followed by setItems to notify it.
     */
    public List<BalanceRecordListBean.ItemDetailBean> items = new ArrayList<>();

    /**
     * Stores the claim type in the arguments bundle so initData can read it back when the fragment
     * is set up.
     */
    public static InviteAllEarningsFragment newInstance(String claimType) {
        InviteAllEarningsFragment fragment = new InviteAllEarningsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, then
        // injects into this fragment.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite_all_earnings_fragment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            claimType = arguments.getString("CLAIM_TYPE");
        }
        // The hosting activity serves as the adapter's context, which its rows also use to start
        // the detail activity.
        adapter = new InviteAllEarningsAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        // Both pull-to-refresh and load-more are enabled, so the listener below receives both
        // gestures.
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        // Starts at page 1 in replace mode, so the first result replaces anything left in items.
        page = 1;
        loadingMore = false;
        requestData(page, pageSize);
    }

    @Override
    public void onStop() {
        super.onStop();
        // RxTimeUtils.cancelTimer is a static call, so it cancels whatever timer that utility
        // holds, not one started by this fragment.
        RxTimeUtils.cancelTimer();
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 in replace mode, so the result clears items
                // before adding the new page.
                page = 1;
                loadingMore = false;
                requestData(page, 10);
            }

            @Override
            public void onLoadMore() {
                // Example: totalCount 25 gives pageCount 3. Starting from page 1, two load-mores
                // fetch pages 2 and 3, and a third finds page equal to pageCount and only ends the
                // loading indicators. With pageCount 0 (no answer yet, or an empty result),
                // neither branch runs.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    requestData(page, 10);
                } else if (pageCount != 0) {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    public final void requestData(int page, int pageSize) {
        HashMap<String, String> input = new HashMap<>();
        // Parameters are sent as strings, so page 2 becomes "2".
        input.put("page", "" + page);
        input.put("pageSize", "" + pageSize);
        input.put("type", claimType);
        mPresenter.loadBalanceRecords(input);
    }

    @Override
    public void getBalanceRecordListResult(BalanceRecordListBean balanceRecordListBean) {
        // A response without an item list changes nothing: items, pageCount and even the refresh
        // indicator stay as they were.
        if (balanceRecordListBean.getItems() == null) return;
        int totalCount = balanceRecordListBean.getTotalCount();
        // Ceiling division by the page size of 10: totalCount 25 gives 2 + 1 = 3 pages, 30 gives
        // exactly 3, and 0 gives 0.
        pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // No records: show the no-data panel and stop load-more, then still replace items with
        // whatever list came back, so rows from an earlier result do not remain.
        if (pageCount == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.noMoreLoading();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(balanceRecordListBean.getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            // A first or refreshed page replaces items; a load-more page is appended to them.
            if (!loadingMore) {
                if (items.size() > 0) {
                    items.clear();
                }
            }
            items.addAll(balanceRecordListBean.getItems());
            adapter.setItems(items);
            // Only a load-more request has a footer indicator to close.
            if (loadingMore) {
                mRecycler.loadMoreComplete();
            }
            // Fewer than 10 records in total means a single page, so load-more is turned off; for
            // example, totalCount 7 gives pageCount 1.
            if (totalCount < 10) {
                mRecycler.noMoreLoading();
            }
        }
        // Runs for every result that has an item list, ending the pull-to-refresh indicator
        // whether or not a refresh started this request.
        mRecycler.refreshComplete();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar on the host activity.
        ToastUtils.showSnackbarAlt(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // Showing and hiding progress is delegated to LoadingHelper with this fragment.
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hideLoading(this);
    }

    /**
     * This callback and every one after it belong to the shared MainContract.View contract and
     * play no part in the earnings list; each forwards its result to a MainViewBinder helper
     * together with this fragment.
     */
    @Override
    public void sgAutoResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void setManagerProfitResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getOperateResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getArtisanResult(ArtisanBean bean) {
        MainViewBinder.showArtisan(this, bean);
    }

    @Override
    public void getAuditStatusResult(AuditStatusBean bean) {
        MainViewBinder.showAuditStatus(this, bean);
    }

    @Override
    public void getCarInfoResult(CarInfoBean bean) {
        MainViewBinder.showCarInfo(this, bean);
    }

    @Override
    public void getCarefreePriceResult(CarefreePriceBean bean) {
        MainViewBinder.showCarefreePrice(this, bean);
    }

    @Override
    public void getCheerHomeResult(CheerHomeBean bean) {
        MainViewBinder.showCheerHome(this, bean);
    }

    @Override
    public void getCountsResult(CountsBean bean) {
        MainViewBinder.showCounts(this, bean);
    }

    @Override
    public void getHomeSwitchResult(HomeSwitchBean bean) {
        MainViewBinder.showHomeSwitch(this, bean);
    }

    @Override
    public void getServiceHomeInfoResult(ServiceHomeInfoBean bean) {
        MainViewBinder.showServiceHomeInfo(this, bean);
    }

    @Override
    public void getShopInfoResult(ShopInfoBean bean) {
        MainViewBinder.showShopInfo(this, bean);
    }

    @Override
    public void getSubscribeCountResult(SubscribeCountBean bean) {
        MainViewBinder.showSubscribeCount(this, bean);
    }

    @Override
    public void getUserInfoResult(UserInfoBean bean) {
        MainViewBinder.showUserInfo(this, bean);
    }

    @Override
    public void getAccountListResult(AccountListBean bean) {
        MainViewBinder.showAccountList(this, bean);
    }

    /**
     * Bank, withdrawal and verification callbacks follow the same rule: a plain BaseResponse goes
     * to handleResponse, and a typed bean goes to its matching show method.
     */
    @Override
    public void getAddBankResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean bean) {
        MainViewBinder.showApplyCash(this, bean);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean bean) {
        MainViewBinder.showAuthJudge(this, bean);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean bean) {
        MainViewBinder.showRecordDetail(this, bean);
    }

    @Override
    public void getBankListResult(BankListBean bean) {
        MainViewBinder.showBankList(this, bean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean bean) {
        MainViewBinder.showVerificationCode(this, bean);
    }

    @Override
    public void getCommentListResult(CommentsListBean bean) {
        MainViewBinder.showCommentsList(this, bean);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean bean) {
        MainViewBinder.showCommentsDetail(this, bean);
    }

    @Override
    public void getContractPostResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getContractResult(ContractDetailBean bean) {
        MainViewBinder.showContractDetail(this, bean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean bean) {
        MainViewBinder.showCouponsDetail(this, bean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean bean) {
        MainViewBinder.showCouponsList(this, bean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean bean) {
        MainViewBinder.showEarnestDetail(this, bean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean bean) {
        MainViewBinder.showEarnestPay(this, bean);
    }

    @Override
    public void getEarnestResult(EarnestBean bean) {
        MainViewBinder.showEarnest(this, bean);
    }

    @Override
    public void getFinishServiceResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean bean) {
        MainViewBinder.showInitWithDraw(this, bean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean bean) {
        MainViewBinder.showInviteCode(this, bean);
    }

    @Override
    public void getInviteListResult(InviteListBean bean) {
        MainViewBinder.showInviteList(this, bean);
    }

    /**
     * Account, message and notice results are forwarded the same way; none of them touches items,
     * page or the list views.
     */
    @Override
    public void getLogOutResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean bean) {
        MainViewBinder.showManagerAccount(this, bean);
    }

    @Override
    public void getMsgListResult(MsgListBean bean) {
        MainViewBinder.showMsgList(this, bean);
    }

    @Override
    public void getNewVerifyResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getNewsTopResult(NoticeListBean bean) {
        MainViewBinder.showNoticeList(this, bean);
    }

    @Override
    public void getOldVerifyResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean bean) {
        MainViewBinder.showCarefreeDetail(this, bean);
    }

    @Override
    public void getOrderListResult(OrderListBean bean) {
        MainViewBinder.showOrderList(this, bean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        MainViewBinder.showQiNiuToken(this, bean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    /**
     * Coupon, shop and service results likewise leave the earnings list state untouched.
     */
    @Override
    public void getScanCouponInfo(ScanCouponInfoBean bean) {
        MainViewBinder.showScanCouponInfo(this, bean);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean bean) {
        MainViewBinder.showScanCoupons(this, bean);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean bean) {
        MainViewBinder.showCheerOrderList(this, bean);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean bean) {
        MainViewBinder.showServiceShopDetail(this, bean);
    }

    @Override
    public void getSgListResult(CountsSgListBean bean) {
        MainViewBinder.showCountsSgList(this, bean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean bean) {
        MainViewBinder.showShopDetail(this, bean);
    }

    @Override
    public void getShopsListResult(ShopsListBean bean) {
        MainViewBinder.showShopsList(this, bean);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean bean) {
        MainViewBinder.showSubmitService(this, bean);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean bean) {
        MainViewBinder.showBankListSupport(this, bean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean bean) {
        MainViewBinder.showSwitchAccount(this, bean);
    }

    @Override
    public void getVersionResult(VersionBean bean) {
        MainViewBinder.showVersion(this, bean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean bean) {
        MainViewBinder.showWithDrawInfo(this, bean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean bean) {
        MainViewBinder.showWithDrawList(this, bean);
    }

    /**
     * The last contract callback. Because this class implements MainContract.View directly, each
     * abstract method added to that interface needs one more forwarder like these.
     */
    @Override
    public void getWithDrawResult(BaseResponse response) {
        MainViewBinder.handleResponse(this, response);
    }
}

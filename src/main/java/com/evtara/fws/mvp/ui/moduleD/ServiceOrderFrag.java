/*
 * Shows a paged list of service orders for one claim status, filtered by order type and an
 * optional collect date. Each load goes through requestOrders to the presenter. The answer arrives
 * in getServiceListResult, which rebuilds or extends the shared orders list, works out totalPages
 * and hands the list to the adapter. Pull to refresh, resume, a date event and a finished service
 * all restart from page 1, while load more asks for the next page. The doRefresh flag is cleared
 * when a resume or date-driven reload starts, and it is set again once a result or message
 * returns.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceOrderFrag extends BaseFragment<MainPresenter> implements MainContract.View, ServiceOrderAdapter.ClickListener {
    /**
     * Page numbers start at 1, and onLoadMore increments this only while it is below totalPages.
     */
    public int currentPage = 1;//默认第一页
    public int pageSize = 10;//页面大小
    public int totalPages = 0;//总页数
    /**
     * True when the pending request is for a later page, so its items are appended instead of
     * replacing the list.
     */
    public boolean loadingMore;//加载更多标识
    /**
     * onResume and msg start a new page-1 request only while this is true, and they clear it
     * first, so a second trigger before the answer arrives is ignored.
     */
    public boolean doRefresh = false;//上次请求已返回，可再次刷新
    public List<CheerOrderListBean.PageBean.ItemDetailBean> orders = new ArrayList<>();
    public ServiceOrderAdapter orderAdapter;
    public String orderType = "2";
    /**
     * Empty until a date event sets it. The value is kept even when no reload starts, so the next
     * request carries it.
     */
    public String collectDate = "";
    public String claimType;

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public RelativeLayout mRlNoData;


    /**
     * The status is stored in the arguments and read back in initData, where it must parse as an
     * integer.
     */
    public static ServiceOrderFrag newInstance(String status) {
        ServiceOrderFrag fragment = new ServiceOrderFrag();
        Bundle args = new Bundle();
        args.putString("CLAIM_TYPE", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.frag_service_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            claimType = arguments.getString("CLAIM_TYPE");
        }
        // claimType comes only from the arguments, so the fragment has to be built through
        // newInstance with a numeric status. The same string is sent as "status" on each request.
        orderAdapter = new ServiceOrderAdapter(getActivity(), Integer.parseInt(claimType));
        orderAdapter.setItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(orderAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        mRecycler.refresh();
        initLoadingListener();

        // Starts at page 1 in replace mode, so the first answer fills an empty list.
        currentPage = 1;
        loadingMore = false;
        requestOrders(1, pageSize);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // With 23 orders totalPages is 3, so load more asks for pages 2 and 3 and after
                // that only ends the loading indicators.
                if (currentPage < totalPages) {
                    currentPage += 1;
                    loadingMore = true;
                    requestOrders(currentPage, pageSize);
                } else {
                    //已没有更多页
                    if (totalPages == 0) {

                    } else {
                        // Reached only when a result has set a nonzero page count and the last
                        // page is already shown. With a page count of 0 nothing is called here.
                        mRecycler.refreshComplete();
                        mRecycler.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRefresh() {
                // A pull to refresh always goes back to page 1 in replace mode.
                currentPage = 1;
                loadingMore = false;
                requestOrders(currentPage, pageSize);

            }
        });
    }

    /**
     * 请求订单列表
     *
     * @param page
     * @param pageSize
     */
    public final void requestOrders(int page, int pageSize) {
        // Every value is sent as a string, with page and pageSize turned into text by
        // concatenation.
        HashMap<String, String> timeMap = new HashMap<>();
        timeMap.put("page", "" + page);
        timeMap.put("pageSize", "" + pageSize);
        timeMap.put("type", orderType);
        timeMap.put("collectDate", collectDate);
        timeMap.put("status", claimType);
        mPresenter.loadServiceList(timeMap);
    }


    @Subscribe(sticky = false)
    public void msg(MessageEvent msg) {
        // Only events whose data is 11 are handled, and their message becomes the new collect
        // date.
        if ((int) msg.getData() == 11) {
            collectDate = msg.getMessage();
            if (this.doRefresh) {
                doRefresh = false;
                currentPage = 1;
                loadingMore = false;
                mRecycler.reset();
                requestOrders(currentPage, pageSize);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume once the previous request has answered. A resume before
        // any answer does nothing, because doRefresh starts false.
        if (this.doRefresh) {
            doRefresh = false;
            currentPage = 1;
            loadingMore = false;
            mRecycler.reset();
            requestOrders(currentPage, pageSize);
        }
    }

    @Override
    public void getServiceListResult(CheerOrderListBean bean) {
        // Drops the answer if the hosting activity is closing.
        if (getActivity().isFinishing()) return;
        // A null item list returns here before doRefresh is set, so date events and resumes do not
        // reload until a later answer arrives.
        if (bean.getPage().getItems() == null) {
            return;
        }
        String t = TTUtil.formatPrice(bean.getCancelAmount());
        String s = TTUtil.formatPrice(bean.getLiquidationAmount());
        // Posts event 12 carrying the cancel and liquidation amounts, each formatted by
        // TTUtil.formatPrice and joined by "&".
        EventBus.getDefault().post(new MessageEvent(12, t + "&" + s));

        //刷新设置总页数
        int sums = bean.getPage().getTotalCount();
        // Ceiling division by 10: 23 items gives 2 full pages plus one, so 3, while 20 gives 2 and
        // 0 gives 0.
        totalPages = sums % 10 == 0 ? sums / 10 : (sums / 10) + 1;
        if (totalPages == 0) {
            // With no pages the empty-state panel is shown and more loading is stopped. The list
            // is still replaced with whatever items came back.
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMore();
            }
            if (orders.size() > 0) {
                orders.clear();
            }
            orders.addAll(bean.getPage().getItems());
            orderAdapter.setData(orders);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            // A refresh replaces the list, while a load more keeps the earlier pages and adds the
            // new items after them.
            if (!loadingMore && orders.size() > 0) {//非加载更多，就把以前的数据清空
                orders.clear();
            }
            orders.addAll(bean.getPage().getItems());
            orderAdapter.setData(orders);
            // Fewer than 10 orders fit on one page, so load more is switched off.
            if (sums < 10) mRecycler.setNoMore();
        }
        mRecycler.refreshComplete();
        // Marks the request as answered, so the next resume or date event can reload.
        this.doRefresh = true;
    }

    @Override
    public void getFinishServiceResult(BaseResponse msgBean) {
        // After a finish request answers, its message is shown and the list reloads from page 1 in
        // replace mode.
        ToastUtils.showSnackbarAlt(getActivity(), msgBean.getMsg());
        currentPage = 1;
        loadingMore = false;
        mRecycler.reset();
        requestOrders(1, pageSize);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(getActivity(), message);
        // An error also counts as an answer, so a later resume or date event may retry the
        // request.
        this.doRefresh = true;
    }
}

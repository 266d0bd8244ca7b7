/*
 * Shows a paged coupon list, fetching ten items per page through the presenter and either
 * replacing or growing one shared list. A pull to refresh resets to page one and sets isRefreshing
 * so the next result clears the list. A load more advances page and sets isLoadingMore until
 * totalPages is reached. Results arrive in getCouponsListResult, which recomputes totalPages,
 * updates the adapter and the no-data image, and sets dataLoaded so later resumes reload page one.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsActivity
        extends BaseActivity<MainPresenter>
        implements MainContract.View {
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public CouponsAdapter couponsAdapter;
    public int page = 1;
    public int totalPages = 0;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    public boolean dataLoaded = false;
    public List<CouponsListBean.ResultBean.ItemsBean> couponsItems = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_coupons;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        couponsAdapter = new CouponsAdapter(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(couponsAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.prepare();

        setupLoadingListener();

        isRefreshing = false;
        isLoadingMore = false;
        // Both flags are false here, so the first result is appended to the still-empty list.
        requestCoupons(1, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // dataLoaded only turns true once a result arrives, so resuming before the first load
        // completes sends no second request.
        if (dataLoaded) {
            page = 1;
            isRefreshing = true;
            isLoadingMore = false;
            mRecycler.reset();
            requestCoupons(1, 10);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void getCouponsListResult(CouponsListBean couponsListBean) {
        // A null item list returns early, leaving totalPages, the views and dataLoaded unchanged.
        if (couponsListBean.getResult().getItems() == null) {
            return;
        }
        int totalCount = couponsListBean.getResult().getTotalCount();
        // Ceiling division by the page size: 25 coupons give 3 pages, 20 give 2, and 0 give 0.
        if (totalCount % 10 == 0) {
            totalPages = totalCount / 10;
        } else {
            totalPages = (totalCount / 10) + 1;
        }
        if (isRefreshing) {
            // A refresh replaces the list contents, while a load more or the initial load appends
            // to them.
            if (couponsItems.size() > 0) {
                couponsItems.clear();
            }
            couponsItems.addAll(couponsListBean.getResult().getItems());
            couponsAdapter.setItems(couponsItems);
        } else {
            if (isLoadingMore) {
                couponsItems.addAll(couponsListBean.getResult().getItems());
                couponsAdapter.setItems(couponsItems);
            } else {
                couponsItems.addAll(couponsListBean.getResult().getItems());
                couponsAdapter.setItems(couponsItems);
            }
        }

        if (totalCount == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();
        } else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.loadComplete();
            // A single page holding at most ten coupons shows the no-more footer at once; for
            // example, a total of 7 on page 1.
            if (page == 1 && totalCount <= 10) {
                mRecycler.showNoMore();
            }

        }
        dataLoaded = true;
    }

    /**
     * The parameters shadow the fields of the same name, and both values are sent as strings.
     */
    public final void requestCoupons(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");

        mPresenter.loadCoupons(params);
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecycler.loadComplete();
                page = 1;
                isRefreshing = true;
                isLoadingMore = false;
                requestCoupons(1, 10);
            }

            @Override
            public void onLoadMore() {
                // With 25 coupons totalPages is 3, so once page 3 has loaded, further pulls only
                // end loading and show the no-more footer.
                if (page >= totalPages) {
                    mRecycler.loadComplete();
                    mRecycler.showNoMore();
                } else {
                    page++;
                    isRefreshing = false;
                    isLoadingMore = true;
                    requestCoupons(page, 10);
                }
            }
        });
    }
}

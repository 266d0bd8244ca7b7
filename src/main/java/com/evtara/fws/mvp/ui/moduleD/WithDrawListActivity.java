/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, fetching
 * 10 rows per page through the injected presenter. initData sets up the list and its loading
 * listener, then asks for page 1. Every request goes out through requestWithDrawList, and the
 * presenter answers through getWithDrawListResult. The page counter, totalPages and the
 * isRefreshing/isLoadingMore flags are shared state: each caller sets the flags before it
 * requests, and the result handler reads them to decide whether to replace or append the rows.
 * Once a first result has arrived, each onResume reloads page 1.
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
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */

public class WithDrawListActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;

    public WithDrawListAdapter adapter;


    //当前页
    public int page = 1;
    // 总页数
    public int totalPages = 0;
    /**
     * Set by each caller just before a request; only a true isRefreshing makes the result handler
     * clear the old rows.
     */
    public boolean isRefreshing;
    public boolean isLoadingMore;
    /**
     * Stays false until the first result is handled, so the onResume that follows initData does
     * not send a second page-1 request.
     */
    public boolean hasLoaded = false;


    /**
     * Passed to the adapter by reference through setItems, so this is the list the rows are drawn
     * from.
     */
    public List<WithDrawListBean.ResultBean.ItemsBean> items = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_list;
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
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIvNoData.setImageResource(R.mipmap.bg_no_data);
        adapter = new WithDrawListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.prepare();
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Stops at the last known page. Before any result totalPages is 0, so a load-more
                // at that point goes straight to the no-more state.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();//刷新完毕
                    mRecycler.setNoMore();//没有更多数据了
                    return;
                }
                page++;
                isRefreshing = false;
                isLoadingMore = true;
                requestWithDrawList(page, 10);
            }

            @Override
            public void onRefresh() {
                mRecycler.refreshComplete();// 刷新完成
                page = 1;
                isRefreshing = true;
                isLoadingMore = false;
                requestWithDrawList(page, 10);
            }
        });
        isRefreshing = false;
        isLoadingMore = false;
        requestWithDrawList(page, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasLoaded) {
            page = 1;
            isRefreshing = true;
            isLoadingMore = false;
            mRecycler.refresh();// 刷新
            requestWithDrawList(page, 10);
        }
    }

    public final void requestWithDrawList(int page, int pagesize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pagesize + "");
        mPresenter.loadWithdrawList(params);
    }

    /**
     * totalPages is derived from the total count at 10 rows per page, the same size every request
     * sends: a count of 25 gives 25 / 10 + 1 = 3, and a count of 20 gives 2.
     */
    @Override
    public void getWithDrawListResult(WithDrawListBean data) {
        // A null item list returns before any field changes, so hasLoaded also stays as it was.
        if (data.getResult().getItems() == null) {
            return;
        }
        // 总数量
        final int count = data.getResult().getTotalCount();
        // 总页数
        totalPages = count % 10 == 0 ? count / 10 : count / 10 + 1;
        // 下拉刷新，清空适配器
        if (isRefreshing) {
            // A refresh drops the rows of earlier pages before page 1 is added.
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(data.getResult().getItems());
            adapter.setItems(items);
        } else if (isLoadingMore) {// 上拉加载
            items.addAll(data.getResult().getItems());
            adapter.setItems(items);
        } else {// 第一次进入
            items.addAll(data.getResult().getItems());
            adapter.setItems(items);
        }
        // 没有数据
        if (count == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();// 加载失败
        } else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.refreshComplete();// 刷新完成
            // With 10 or fewer records the first page holds everything, so load-more is switched
            // off at once.
            if (page == 1 && count <= 10) {
                mRecycler.setNoMore();// 没有更多数据了
            }
        }
        hasLoaded = true;
    }
}

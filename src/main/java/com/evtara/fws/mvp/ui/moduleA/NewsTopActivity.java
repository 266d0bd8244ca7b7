/*
 * Shows a paged news list in a pull-to-refresh XRecyclerView, asking the injected MainPresenter
 * for ten items per page. initData wires the adapter and the loading listener, then requests page
 * 1. Refresh and load-more set currentPage, isRefresh and isLoadingMore before each request.
 * getNewsTopResult reads those flags to decide whether to replace or append the reply. totalPages,
 * derived from the reply's total count, is what stops further load-more requests.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsTopActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public LinearLayout mLlNoData;
    public NewsTopAdapter newsAdapter;
    public boolean isRefresh;
    public boolean isLoadingMore;
    /**
     * currentPage is the last page requested; totalPages stays 0 until the first reply arrives.
     */
    public int currentPage = 1,totalPages = 0;
    /**
     * Holds every page loaded since the last refresh and is handed to the adapter through setData.
     */
    public List<NoticeListBean.ResultBean> newsList = new ArrayList<>();

    @Override
    public void getNewsTopResult(NoticeListBean resultBean) {
        if (resultBean == null) {
            return;
        }
        int totalCount = resultBean.getTotalCount();
        // Rounds up for pages of 10, matching the page size used in requests: 23 items give 3
        // pages, 20 give 2 and 0 give 0.
        totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // A refresh replaces the list, and load-more appends and only notifies. The first load,
        // with neither flag set, appends to the still-empty list and also passes the top list to
        // the adapter.
        if (isRefresh) {
            if (newsList.size() > 0) {
                newsList.clear();
            }
            newsList.addAll(resultBean.getResult());
            newsAdapter.setData(newsList, resultBean.getResultTopList());
        } else if (isLoadingMore) {
            newsList.addAll(resultBean.getResult());
            newsAdapter.notifyDataSetChanged();
        } else {
            newsList.addAll(resultBean.getResult());
            newsAdapter.setData(newsList, resultBean.getResultTopList());
        }
        // A zero total shows the empty state. Otherwise the footer is reset, and when everything
        // fits on the first page it is marked as having no more items.
        if (totalCount == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showNoData();
        } else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.loadComplete();
            if (currentPage == 1&&totalCount<=10) {
                mRecycler.showNoMore();
            }
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_top_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        newsAdapter = new NewsTopAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(newsAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        currentPage = 1;
        isLoadingMore = false;
        // isRefresh keeps its default false here, so the reply takes the first-load branch.
        requestNews(1, 10);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component injects this activity, which supplies the mPresenter that
        // requestNews calls.
        MainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
    
    /**
     * 请求新闻
     */
    public final void requestNews(int page, int pageSize) {
        // Paging values are sent as strings under the keys page and pageSize.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        mPresenter.loadNotices(map);
    }
    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pull-down indicator is stopped at once rather than after the reply.
                mRecycler.loadComplete();
                currentPage = 1;
                isRefresh = true;
                isLoadingMore = false;
                requestNews(1, 10);
            }

            @Override
            public void onLoadMore() {
                // No page is fetched once currentPage reaches totalPages. With totalPages 3, pages
                // 2 and 3 are fetched and the next pull only shows the no-more footer. Before the
                // first reply totalPages is 0, so load-more does nothing.
                if (currentPage >= totalPages){
                    mRecycler.loadComplete();
                    mRecycler.showNoMore();
                    return;
                }

                currentPage++;
                isRefresh = false;
                isLoadingMore = true;
    
                requestNews(currentPage, 10);
            }
        });
    }
}

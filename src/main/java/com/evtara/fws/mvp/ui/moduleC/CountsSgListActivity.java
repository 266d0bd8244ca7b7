/*
 * Shows a paged list of CountsSgListBean items in an XRecyclerView. It asks the presenter for ten
 * items per page and adds each arriving page to the items list. initData sets up the adapter and
 * requests page 1; pull-to-refresh and onResume restart from page 1, and load-more asks for the
 * next page until totalPages is reached. The refreshing and loadingMore flags are set before each
 * request and tell getSgListResult whether to replace or append. page, totalPages and dataLoaded
 * are shared between the loading listener, the lifecycle methods and the result handler.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountsSgListActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public LinearLayout mNoData;
    public TextView mToolbarTitle;

    /**
     * One-based number of the last page requested; onLoadMore compares it with totalPages.
     */
    public int page = 1;
    public int totalPages = 0;
    public boolean refreshing;
    public boolean loadingMore;
    // Set once a page has arrived; onResume then reloads from the first page
    public boolean dataLoaded = false;
    public CountsSgListAdapter adapter;
    public List<CountsSgListBean.ResultBean.ItemsBean> items = new ArrayList<>();

    /**
     * Applies one page response: it recomputes totalPages, merges the items according to the flags
     * set before the request, then ends the XRecyclerView's refresh or load-more state and shows
     * or hides the empty view.
     */
    @Override
    public void getSgListResult(CountsSgListBean bean) {
        // Example: a total of 23 gives 23 / 10 + 1 = 3 pages, 20 gives exactly 2, and 0 gives 0.
        int count = bean.getResult().getTotalCount();
        // 10 items per page, rounded up
        totalPages = (count % 10 == 0) ? count / 10 : (count / 10 + 1);
        // A refresh replaces the list with this page. Load-more appends to the list the
        // adapter already holds and notifies it, because the adapter keeps that same list instance.
        if (refreshing) {
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(bean.getResult().getItems());
            adapter.setData(items);
        } else if (loadingMore) {
            items.addAll(bean.getResult().getItems());
            adapter.notifyDataSetChanged();
        } else {
            // When neither flag is set, as for the first request from initData, the page is
            // appended and the list is handed to the adapter, which gives the adapter its list the
            // first time.
            items.addAll(bean.getResult().getItems());
            adapter.setData(items);
        }
        // An empty total shows the no-data view and ends any pending load-more.
        if (count == 0) {
            mNoData.setVisibility(View.VISIBLE);
            mRecycler.loadMoreComplete();
        } else {
            mNoData.setVisibility(View.GONE);
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            // With ten or fewer items on page 1 there is only one page, so the list is told at
            // once that nothing more can be loaded.
            if (page == 1 && count <= 10) {
                mRecycler.setNoMoreData();
            }
        }
        dataLoaded = true;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_counts_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title comes from the launching intent; when it is missing or empty the toolbar keeps
        // the text it already has.
        String title = getIntent().getStringExtra("title");
        mIvNoData.setImageResource(R.mipmap.ic_no_data);
        if (!TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
        }
        adapter = new CountsSgListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        initLoadingListener();
        // Both flags are cleared before the first request so that its result takes the plain
        // append-and-set branch in getSgListResult.
        refreshing = false;
        loadingMore = false;
        requestList(1, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after initData does nothing because dataLoaded is still false. Later
        // resumes reload page 1 as a refresh, and clearing dataLoaded stops another reload until a
        // new page arrives.
        if (dataLoaded) {
            page = 1;
            refreshing = true;
            loadingMore = false;
            mRecycler.reset();
            requestList(1, 10);
            dataLoaded = false;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }


    /**
     * Sends page and pageSize to the presenter as strings. The page parameter hides the field, so
     * each caller passes the field or the literal 1 itself.
     */
    public final void requestList(int page, int pageSize) {
        HashMap<String, String> result = new HashMap<>();
        result.put("page", page + "");
        result.put("pageSize", pageSize + "");
        mPresenter.loadSgList(result);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging to page 1 and marks the next result as a replacement of the whole
                // list.
                mRecycler.refreshComplete();
                page = 1;
                refreshing = true;
                loadingMore = false;
                requestList(page, 10);
            }

            @Override
            public void onLoadMore() {
                // Once the last page is loaded, for example page 3 of 3, no request is sent and
                // the list shows that there is no more data. Otherwise page 2 of 3 becomes 3 and
                // its items are appended.
                if (page >= totalPages) {
                    mRecycler.refreshComplete();
                    mRecycler.setNoMoreData();
                } else {
                    page = page + 1;
                    refreshing = false;
                    loadingMore = true;
                    requestList(page, 10);
                }
            }
        });
    }

}

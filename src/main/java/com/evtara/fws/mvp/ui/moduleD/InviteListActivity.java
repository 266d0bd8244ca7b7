/*
 * Shows a paged list of invites in a pull-to-refresh recycler. initData sets up the adapter and
 * loading listener and requests page 1, and getInviteListResult fills or extends the list from
 * each reply. onResume reloads page 1 once a result or hideLoading has set dataLoaded. The page,
 * loadingMore and totalPages fields are shared between the listener callbacks and the result
 * handler: loadingMore decides whether a result replaces or extends the invites list, and
 * totalPages bounds load-more requests. Every request goes through loadPage.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteListActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;

    public InviteListAdapter adapter;
    /**
     * Page to request next; it is reset to 1 on refresh or resume and incremented only by
     * onLoadMore.
     */
    public int page = 1;
    /**
     * True while the pending request fetches a later page, so its result is appended; false means
     * the result replaces the list.
     */
    public boolean loadingMore;
    public int pageSize = 10;
    /**
     * Stays 0 until a result arrives, so onLoadMore returns early before the first page is in.
     */
    public int totalPages = 0;

    /**
     * Set by the first result or by hideLoading; until then onResume skips its reload, so the
     * request sent by initData is not repeated on the first resume.
     */
    public boolean dataLoaded = false;
    public List<InviteListBean.InviteBean> invites = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new InviteListAdapter(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        initLoadingListener();
        page = 1;
        loadingMore = false;
        loadPage(page, pageSize);
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) {
            page = 1;
            loadingMore = false;
            mRecycler.reset();
            loadPage(page, pageSize);
        }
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
        // Closes any tip dialog 200 ms after the toast is shown.
        RxTimeUtils.startTimer(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void hideLoading() {
        dataLoaded = true;
        RxTimeUtils.startTimer(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void getInviteListResult(InviteListBean bean) {
        // Replies that arrive after the activity has started finishing are dropped.
        if (isFinishing()) return;
        dataLoaded = true;
        if (bean.getItems() == null) return;
        int totalCount = bean.getTotalCount();
        // number of pages of 10 items, rounded up
        totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // With totalCount 25, totalPages is 2 + 1 = 3; only a count of 0 gives 0 and takes the
        // empty-state branch.
        if (totalPages == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.showNoMore();
            }
            if (invites.size() > 0) {
                invites.clear();
            }
            invites.addAll(bean.getItems());
            adapter.setInviteList(invites);
        } else {
            if (mRlNoData != null)
                mRlNoData.setVisibility(View.GONE);
            // A refresh or first-page result clears the old rows, while a load-more result is
            // appended to them.
            if (!loadingMore) {
                if (invites.size() > 0) {
                    invites.clear();
                }
            }
            invites.addAll(bean.getItems());
            adapter.setInviteList(invites);
            // Fewer than 10 items in total means a single page, so the footer shows that there is
            // nothing more.
            if (totalCount < 10) {
                mRecycler.showNoMore();
            }
        }
        // Ends the pull-to-refresh indicator after either branch.
        mRecycler.refreshComplete();
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                loadPage(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // With totalPages 3, load-more requests pages 2 and 3; after that it only stops
                // the loading indicators.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadPage(page, pageSize);
                } else {
                    if (totalPages == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Builds the query as strings, with a fixed cardType of 1, and passes it to the presenter's
     * loadInviteList.
     */
    public final void loadPage(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("cardType", "1");
        mPresenter.loadInviteList(params);
    }
}

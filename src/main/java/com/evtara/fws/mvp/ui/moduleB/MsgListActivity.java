/*
 * Shows a paged message list in a pull-to-refresh XRecyclerView, asking the injected presenter for
 * 10 items per page. initData wires the adapter and loading listener and requests page 1. The
 * refresh and load-more callbacks set mCurrentPage and the mIsRefresh/mIsLoadMore flags before
 * calling fetchMsgList, and the result callback getMsgListResult reads those flags to decide
 * whether to replace or extend the list. mItems is the one list shared with the adapter.
 * mTotalPages is recomputed from each response's total count and limits later load-more requests.
 */
package com.evtara.fws.mvp.ui.moduleB;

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
import com.evtara.fws.mvp.model.entity.MsgListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类 name：MsgListActivity
 */
public class MsgListActivity extends BaseActivity<MainPresenter> implements MainContract.View{

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_consumer;
    }

    /**
     * The method dereferences mIvNoData and mRecycler, so both views must already be bound from
     * the layout. Both flags start false, so the first response takes the plain append path.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIvNoData.setImageResource(R.mipmap.message_nodata);
        mAdapter = new MsgListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.reset();
        setupLoadingListener();
        mIsRefresh = false;
        mIsLoadMore=  false;
        fetchMsgList(1,10);
    }

    /**
     * Injection fills mPresenter, which fetchMsgList needs before it can send any request.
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


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this ,message);
    }


    /**
     * mCurrentPage is the 1-based page last requested. mTotalPages stays 0 until the first
     * response, so a load-more before then meets 1 >= 0 and only shows the no-more footer.
     */
    int mCurrentPage = 1;
    int mTotalPages =0;
    boolean mIsRefresh ,mIsLoadMore;
    XRecyclerView mRecycler;
    MsgListAdapter mAdapter;
    ImageView mIvNoData;
    List<MsgListBean.ResultBean.ItemsBean> mItems = new ArrayList<>();


    /**
     * Values are sent as strings; for example, page 2 and size 10 give page "2" and pageSize "10".
     */
    private void fetchMsgList(int page ,int pageSize){
        HashMap<String ,String> paras = new HashMap<>();
        paras.put("page" ,page+"");
        paras.put("pageSize" ,pageSize+"");
        mPresenter.loadMessages(paras);
    }

    @Override
    public void getMsgListResult(MsgListBean msgListBean) {
        // When the items list is null, the method returns before touching mItems, the empty image
        // or the refresh and load-more indicators.
        if (msgListBean.getResult().getItems()==null)
            return;
        // For example, a count of 25 gives 25/10+1 = 3 pages, and a count of 20 gives 2.
        int count = msgListBean.getResult().getTotalCount();
        // page count at 10 items per page
        mTotalPages = count%10==0 ? count/10 : count/10+1;
        // A refresh replaces the contents of mItems; every other response appends its page to what
        // is already shown.
        if (mIsRefresh){
            if (mItems.size()>0){
                mItems.clear();
            }
            mItems.addAll(msgListBean.getResult().getItems());
            mAdapter.setItems(mItems);
        }else {
            if (mIsLoadMore) {
                mItems.addAll(msgListBean.getResult().getItems());
                mAdapter.setItems(mItems);
            } else {
                mItems.addAll(msgListBean.getResult().getItems());
                mAdapter.setItems(mItems);
            }
        }

        // A total count of 0 shows the empty image and the list's empty state instead of ending
        // the loading indicators.
        if (count==0){
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();
        }else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            // On page 1 with at most 10 items, for example a count of 7, everything fits on one
            // page, so the no-more footer shows at once.
            if (mCurrentPage==1 && count<=10)
                mRecycler.showNoMore();
        }

    }

    private void setupLoadingListener(){
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
                // With, for example, mTotalPages 3 and mCurrentPage 3, no request is sent and only
                // the footer changes.
                if (mCurrentPage>=mTotalPages){
                    mRecycler.loadMoreComplete();
                    mRecycler.showNoMore();
                }
                else {
                    // The page is advanced before the request, so getMsgListResult appends the
                    // page that mCurrentPage now names.
                    mCurrentPage++;
                    mIsRefresh = false;
                    mIsLoadMore=  true;
                    fetchMsgList(mCurrentPage ,10);
                }

            }

            @Override
            public void onRefresh() {
                // The request restarts from page 1; the old items stay on screen until the
                // response clears mItems.
                mRecycler.loadMoreComplete();
                mCurrentPage=1;
                mIsRefresh = true;
                mIsLoadMore = false;
                fetchMsgList(mCurrentPage ,10);
            }
        });
    }

}

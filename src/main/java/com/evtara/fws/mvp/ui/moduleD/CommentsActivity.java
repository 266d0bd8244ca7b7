/*
 * Shows a paged list of comments, filtered by reply state, and lets the user reply to one.
 * Pull-to-refresh, load-more, a filter change, a reply result and a pending reload on resume all
 * call requestComments for pages of 10. getCommentListResult then either replaces mComments or
 * appends to it, depending on the mIsRefreshing and mIsLoadingMore flags set just before the
 * request. It also updates the tab counts and the empty or no-more state, and sets mNeedReload so
 * the next onResume fetches page 1 again.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.rb_1)
    public RadioButton mRb1;
    @BindView(R.id.rb_2)
    public RadioButton mRb2;
    @BindView(R.id.rb_3)
    public RadioButton mRb3;

    @BindView(R.id.iv_no_data)
    public ImageView mIvNoData;

    @BindView(R.id.recycler)
    public XRecyclerView mRecycler;

    private CommentsCarAdapter mAdapter;

    /** 是否正在刷新 */
    private boolean mIsRefreshing;
    /** 是否加载更多中 */
    private boolean mIsLoadingMore;

    /**
     * Last page requested, counted from 1; load-more increments it and every reload resets it to
     * 1.
     */
    private int mPage = 1;
    /**
     * Derived from totalCount in getCommentListResult; while it is still 0, a load-more finds
     * mPage >= mTotalPage and only shows no-more.
     */
    private int mTotalPage = 0;
    // 评论回复筛选 (1已回复，0未回复）
    private int mReplyFilter = -1;

    /** 是否需要刷新数据 */
    private boolean mNeedReload = false;

    /**
     * The same list instance is passed to the adapter on every result; it is cleared on refresh
     * and appended to otherwise.
     */
    private List<CommentsListBean.ResultBean.ItemsBean> mComments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comments;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new CommentsCarAdapter(this);
        // The reply sends the comment id and the text; getReplyCommentsResult reloads page 1 when
        // it is called.
        mAdapter.setReplyListener((id, content) -> {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("replyContent", content);
            mPresenter.replyComments(map);
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.initStyle();

        initLoadingListener();

        // Neither flag is set for the first load, so its result takes the plain append branch into
        // the empty list.
        mIsRefreshing = false;
        mIsLoadingMore = false;
        requestComments(1, 10);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    @OnCheckedChanged({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onRadioCheck(CompoundButton button, boolean isChecked) {
        // Maps the checked button to the isReply filter: rb_1 means no filter (-1), rb_2 means not
        // replied (0) and rb_3 means replied (1).
        switch (button.getId()) {
            case R.id.rb_1:
                if (isChecked) {
                    mReplyFilter = -1;
                }
                break;
            case R.id.rb_2:
                if (isChecked) {
                    mReplyFilter = 0;
                }
                break;
            case R.id.rb_3:
                if (isChecked) {
                    mReplyFilter = 1;
                }
                break;
            default:
                break;
        }
        // Reloads page 1 when a button becomes checked; the event for the unchecked one only
        // passes through. Clearing mNeedReload skips the reload in onResume until the next result.
        if (isChecked) {
            mPage = 1;
            mIsRefreshing = true;
            mIsLoadingMore = false;
            mRecycler.reset();
            requestComments(1, 10);
            mNeedReload = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by each list result that has items, so coming back to this screen reloads page 1
        // with the current filter; clearing it means a second resume with no new result does
        // nothing.
        if (mNeedReload) {
            mPage = 1;
            mIsRefreshing = true;
            mIsLoadingMore = false;
            mRecycler.reset();
            requestComments(1, 10);
            mNeedReload = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCommentListResult(CommentsListBean result) {
        // A tab label changes only when the server sends a non-empty count; otherwise the previous
        // text stays.
        if (!TextUtils.isEmpty(result.getAllCommentNum())) {
            mRb1.setText("全部\t" + result.getAllCommentNum());
        }
        if (!TextUtils.isEmpty(result.getNotReplyCommentNum())) {
            mRb2.setText("未回复\t" + result.getNotReplyCommentNum());
        }
        if (!TextUtils.isEmpty(result.getReplyCommentNum())) {
            mRb3.setText("已回复\t" + result.getReplyCommentNum());
        }
        // With no item list the method stops after the labels, leaving the page count, the list
        // and mNeedReload unchanged.
        if (result.getResult().getItems() == null) {
            return;
        }
        int totalCount = result.getResult().getTotalCount();
        // Ceiling division by the page size of 10: for example, totalCount 25 gives 2 + 1 = 3
        // pages, and 20 gives 2.
        mTotalPage = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        // A refresh replaces the list; load-more and the initial load both append.
        if (mIsRefreshing) {
            if (mComments.size() > 0) {
                mComments.clear();
            }
            mComments.addAll(result.getResult().getItems());
            mAdapter.setItems(mComments);
        } else if (mIsLoadingMore) {
            mComments.addAll(result.getResult().getItems());
            mAdapter.setItems(mComments);
        } else {
            mComments.addAll(result.getResult().getItems());
            mAdapter.setItems(mComments);
        }
        // A totalCount of 0 shows the empty image. Otherwise loading ends, and when everything
        // fits on page 1 no-more is set at once.
        if (totalCount == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();
        } else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.finishLoading();
            if (mPage == 1 && totalCount <= 10) {
                mRecycler.setNoMore();
            }
        }
        mNeedReload = true;
    }

    @Override
    public void getReplyCommentsResult(BaseResponse result) {
        // Resets to page 1 as a refresh, so the list and the tab counts are fetched again after a
        // reply.
        mPage = 1;
        mIsRefreshing = true;
        mIsLoadingMore = false;
        mRecycler.reset();
        requestComments(1, 10);
    }

    /**
     * A negative filter sends an empty isReply value; for example, filter 0 sends "0".
     */
    private void requestComments(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("isReply", mReplyFilter < 0 ? "" : ("" + mReplyFilter));
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        mPresenter.loadComments(map);
    }

    private void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the pull animation at once and requests page 1 as a refresh, so the result
                // replaces the list.
                mRecycler.finishLoading();
                mPage = 1;
                mIsRefreshing = true;
                mIsLoadingMore = false;
                requestComments(1, 10);
            }

            @Override
            public void onLoadMore() {
                // With mTotalPage 3, two load-more calls fetch pages 2 and 3, and the third call
                // only sets no-more.
                if (mPage >= mTotalPage) {
                    mRecycler.finishLoading();
                    mRecycler.setNoMore();
                } else {
                    // The page number advances and load-more is marked before the request, so the
                    // result is appended.
                    mPage++;
                    mIsRefreshing = false;
                    mIsLoadingMore = true;
                    requestComments(mPage, 10);
                }
            }
        });
    }
}

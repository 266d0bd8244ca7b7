/*
 * Adds pull-to-refresh and load-more callbacks to a RecyclerView using only boolean flags, with no
 * header or footer views. dispatchTouchEvent tracks how far the finger pulls down while the list
 * is at its top, and fires onRefresh on release past 60 dp. onScrollStateChanged fires onLoadMore
 * when scrolling stops with the last item visible. Each callback sets a busy flag that the caller
 * clears through refreshComplete, loadMoreComplete, setNoMore, reset or their aliases, so neither
 * fires again until then.
 */
package com.evtara.fws.view.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 支持下拉刷新、上拉加载更多的RecyclerView。
 * 在顶部下拉超过一定距离后松手回调onRefresh；滑动停止时最后一项可见则回调onLoadMore。
 */
public class XRecyclerView extends RecyclerView {

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Set once the caller reports no more data, and blocks load-more until a refresh or reset
     * clears it.
     */
    private boolean mNoMore;
    private float mLastY;
    private float mPullDistance;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        // Disabling also drops a pending load-more flag, so re-enabling starts clean.
        if (!enabled) {
            mLoadingMore = false;
        }
    }

    /**
     * 进入刷新状态（回到顶部），数据由调用方自己请求
     */
    public void refresh() {
        if (mPullRefreshEnabled) {
            // Setting this also stops a pull gesture from firing onRefresh until refreshComplete.
            mRefreshing = true;
            // Clearing no-more lets load-more fire again on the refreshed list.
            mNoMore = false;
            scrollToPosition(0);
        }
    }

    /**
     * 刷新完成，也结束正在进行的加载更多
     */
    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
    }

    /**
     * 加载更多完成
     */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /**
     * 没有更多数据了，不再触发加载更多
     */
    public void setNoMore() {
        mLoadingMore = false;
        mNoMore = true;
    }

    /**
     * 恢复初始状态，可再次加载更多
     */
    public void reset() {
        mRefreshing = false;
        mLoadingMore = false;
        mNoMore = false;
    }

    /**
     * 刷新和加载更多都完成
     */
    public void completeLoading() {
        refreshComplete();
        loadMoreComplete();
    }

    /**
     * 没有数据
     */
    public void showEmpty() {
        refreshComplete();
        setNoMore();
    }

    /**
     * prepare, initLoading and initStyle each just call refresh.
     */
    public void prepare() {
        refresh();
    }

    public void initLoading() {
        refresh();
    }

    public void initStyle() {
        refresh();
    }

    /**
     * This and the methods below are aliases that forward to the completion and no-more methods
     * above.
     */
    public void completeRefresh() {
        refreshComplete();
    }

    public void completeLoadMore() {
        loadMoreComplete();
    }

    public void finishLoading() {
        completeLoading();
    }

    public void loadComplete() {
        completeLoading();
    }

    public void endLoadMore() {
        setNoMore();
    }

    public void setNoMoreData() {
        setNoMore();
    }

    public void noMoreLoading() {
        setNoMore();
    }

    public void showNoMore() {
        setNoMore();
    }

    public void showNoData() {
        showEmpty();
    }

    public void resetState() {
        reset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y, so the deltas do not shift as the list itself moves.
                mLastY = ev.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous move, positive when the finger moves down.
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // 只在列表已到顶部时累计下拉距离
                if (!canScrollVertically(-1)) {
                    // Moves made while the list can still scroll up are ignored, and the total is
                    // floored at 0, so +50 then -80 gives 0, not -30.
                    mPullDistance = Math.max(0, mPullDistance + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The threshold is 60 dp, e.g. 180 px at density 3; a refresh already running, a
                // disabled refresh or a missing listener skips the callback.
                if (mPullDistance > 60 * getResources().getDisplayMetrics().density
                        && mPullRefreshEnabled && !mRefreshing && mLoadingListener != null) {
                    mRefreshing = true;
                    mNoMore = false;
                    mLoadingListener.onRefresh();
                }
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPullDistance = 0;
                break;
            default:
                break;
        }
        // The tracking above only observes, and every event still goes to RecyclerView.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling settles, and never while a load is pending, after no-more,
        // with load-more off or without a listener.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !mLoadingMoreEnabled || mLoadingMore || mNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // An empty list or a missing layout manager never triggers load-more, so the first page
        // has to come from the caller.
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        int lastVisible = -1;
        // Other layout manager types leave lastVisible at -1, which stays below the last index, so
        // load-more never fires for them.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For staggered grids the largest last-visible position across all spans counts;
            // passing null lets the manager allocate the array.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // With 20 items, a last visible index of 19 triggers load-more and 18 does not.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}

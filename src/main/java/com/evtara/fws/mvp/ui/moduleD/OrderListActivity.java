/*
 * Shows a paged list of orders, ten per request, filtered by three radio buttons and loaded
 * through mPresenter. initData sets up the recycler and requests page 1. Pull-to-refresh,
 * load-more and radio changes each reset or advance page and set the refreshing/loadingMore flags
 * before calling getOrders. getOrderListResult reads those flags to replace or extend items,
 * updates the tab counts and derives totalPages, which onLoadMore checks. dataLoaded and
 * pendingReload hold back a radio change made while a reload is outstanding until its result
 * arrives.
 */
package com.evtara.fws.mvp.ui.moduleD;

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
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.OrderListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListActivity extends BaseActivity<MainPresenter> implements MainContract.View
{

    @BindView(R.id.order_list_rb1) RadioButton mRb1;
    @BindView(R.id.order_list_rb2) RadioButton mRb2;
    @BindView(R.id.order_list_rb3) RadioButton mRb3;
    @BindView(R.id.order_list_iv_no_data) ImageView mIvNoData;
    @BindView(R.id.order_list_recycle) XRecyclerView mRecycler;
    private OrderListAdapter adapter;
    /**
     * Backing list handed to the adapter after every change; a refresh clears it, other results
     * append to it.
     */
    private List<OrderListBean.ResultBean.ItemsBean> items = new ArrayList<>();
    /**
     * 1-based page last requested; refresh and reload reset it to 1, and only load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Page count from the latest result with items; it stays 0 until then, so an early load-more
     * stops at once because 1 >= 0.
     */
    private int totalPages = 0;
    /**
     * Filter sent as type: 0 for the first radio, 1 for the second, -1 for the third, which
     * getOrders sends as an empty value.
     */
    private int statusType = 0;
    /**
     * After any refresh, reload or load-more exactly one is true; both are false only for the
     * initial load.
     */
    private boolean refreshing ,loadingMore;
    /**
     * False until the first result is handled, and again from each reload until its result; radio
     * changes in that window are deferred.
     */
    private boolean dataLoaded = false;
    /**
     * Set only by a checked radio while dataLoaded is false; cleared and acted on once a result is
     * handled.
     */
    private boolean pendingReload = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_simple_recycle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        adapter = new OrderListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.prepare();
        setLoadListener();
        // With both flags false, the first result takes the append branch into the still-empty
        // list.
        refreshing =loadingMore =false;
        getOrders(1, 10);
    }

    @OnCheckedChanged({ R.id.order_list_rb1, R.id.order_list_rb2, R.id.order_list_rb3 })
    public void onRadioCheck(@NonNull CompoundButton view, boolean checked)
    {
        // Only a checked button changes statusType; an unchecked event leaves it as it was.
        switch ( view.getId() )
        {
            case R.id.order_list_rb1 :
                if ( checked )
                {
                    statusType = 0;
                }
                break;

            case R.id.order_list_rb2 :
                if ( checked )
                {
                    statusType = 1;
                }
                break;

            case R.id.order_list_rb3 :
                if ( checked )
                {
                    statusType = -1;
                }
                break;
            default :
                break;
        }
        // Reload only once the previous request has returned; a change made before that is
        // reloaded when the result arrives.
        if ( dataLoaded )
        {
            reload();
        }
        else if ( checked )
        {
            pendingReload = true;
        }
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        ToastUtils.show(this, message);
    }

    @Override
    public void getOrderListResult(@NonNull OrderListBean result)
    {

        // A tab label is rewritten only when the result carries a non-empty count, as its title, a
        // tab character and the count.
        if ( ! TextUtils.isEmpty(result.getUnderwayNum()) )
        {
            mRb1.setText("进行中\t" + result.getUnderwayNum());
        }
        if ( ! TextUtils.isEmpty(result.getFinishNum()) )
        {
            mRb2.setText("已核算\t" + result.getFinishNum());
        }
        if ( ! TextUtils.isEmpty(result.getAllNum()) )
        {
            mRb3.setText("全部\t" + result.getAllNum());
        }
        // Counts above are still applied; the list is left as it is, but loading ends and radio
        // changes are accepted again.
        if ( result.getResult().getItems() == null )
        {
            mRecycler.finishLoading();
            dataLoaded = true;
            reloadIfPending();
            return;
        }
        int totalCount = result.getResult().getTotalCount();
        // Ceiling division by the page size of 10: 23 orders give 23 / 10 + 1 = 3 pages, and 20
        // give exactly 2.
        totalPages = totalCount % 10 == 0 ? ( totalCount / 10 ) : ( totalCount / 10 + 1 );
        // A refresh replaces the list, load-more and the first load append to it; each hands the
        // list to the adapter.
        if ( refreshing )
        {
            if ( items.size() > 0 )
            {
                items.clear();
            }
            items.addAll(result.getResult().getItems());
            adapter.setItems(items);
        }
        else if ( loadingMore )
        {
            items.addAll(result.getResult().getItems());
            adapter.setItems(items);
        }
        else
        {
            items.addAll(result.getResult().getItems());
            adapter.setItems(items);
        }
        // A zero total shows the no-data image and the recycler's empty state instead of finishing
        // the load.
        if ( totalCount == 0 )
        {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();
        }
        else
        {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.finishLoading();
            // A first page that holds the whole result set (10 or fewer) leaves nothing more to
            // load.
            if ( page == 1 && totalCount <= 10 )
            {
                mRecycler.showNoMore();
            }
        }
        dataLoaded = true;
        reloadIfPending();
    }

    private void reloadIfPending()
    {
        // The flag is cleared before reloading, so one deferred change triggers a single reload.
        if ( pendingReload )
        {
            pendingReload = false;
            reload();
        }
    }

    private void reload()
    {
        // Starts again at page 1 as a refresh, so the result replaces items; dataLoaded stays
        // false until that result is handled.
        page = 1;
        refreshing = true;
        loadingMore = false;
        mRecycler.reset();
        getOrders(page, 10);
        dataLoaded = false;
    }

    private void setLoadListener()
    {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh keeps the current filter and asks for page 1; refreshing makes the
                // result replace the list.
                mRecycler.finishLoading();
                page = 1;
                refreshing = true;
                loadingMore = false;
                getOrders(page, 10);
            }

            @Override
            public void onLoadMore()
            {
                // With totalPages 3, pages 2 and 3 are requested; at page 3 the recycler shows no
                // more instead of sending another request.
                if ( page >= totalPages )
                {
                    mRecycler.finishLoading();
                    mRecycler.showNoMore();
                }
                else
                {
                    page ++;
                    refreshing = false;
                    loadingMore = true;
                    getOrders(page, 10);
                }
            }
        });
    }

    private void getOrders(int page, int pageSize)
    {
        HashMap<String, String> map = new HashMap<>();
        // A negative statusType sends an empty type, while other filters send their number; every
        // value is passed as a string.
        map.put("type", ( statusType < 0 ? "" : statusType + "" ));
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        mPresenter.loadOrders(map);
    }
}

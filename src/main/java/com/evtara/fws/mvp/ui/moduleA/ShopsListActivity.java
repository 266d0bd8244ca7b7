/*
 * Shows a two-column staggered list of shops, fetched page by page through the presenter, with
 * keyword search, a sort popup and pull-to-refresh and load-more. Every fetch goes through
 * requestShops, which packs the shared keyword, sortType, coordinates and page into a request map,
 * and the answer comes back in getShopsListResult. Callers must set page, searching and
 * loadingMore before each request, because the result handler reads them to decide whether to
 * replace or extend the shared shops list. totalPages from the last result limits load-more.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.PopCarUtils;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.SimpleGridPaddingItemDecoration;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopsListActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public XRecyclerView mRecycler;
    public TextView tvScreen;
    public EditText etSearch;
    public ImageView mIvNoData;

    public ShopsListAdapter shopsAdapter;
    /**
     * Set before each request and read by getShopsListResult; when searching is true, the next
     * result replaces the list.
     */
    public boolean loadingMore, searching;
    /**
     * 1-based page of the latest request; search, refresh and sort changes reset it to 1.
     */
    public int page = 1;
    /**
     * Ceiling of totalCount / 10 from the last result; it stays 0 until a result arrives, so
     * load-more stops before then.
     */
    public int totalPages = 0;
    /**
     * Holds 1, 2 or 3, matching the sort popup indexes; 2 is the distance-first order.
     */
    public int sortType = 2;
    /**
     * These stay empty unless a stored location string exists, and are sent as they are in the
     * request.
     */
    public String latitude = "", longitude = "";
    public String city = "", locationString;
    public List<ShopsListBean.ResultBean.ItemsBean> shops = new ArrayList<>();
    public String keyword = "";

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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shops_list; //页面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        shopsAdapter = new ShopsListAdapter(this);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(shopsAdapter);
        // Drops the first existing decoration so that repeated setup doesn't stack a second
        // padding decoration.
        if (mRecycler.getItemDecorationCount() > 0) {
            mRecycler.removeItemDecorationAt(0);
        }
        mRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(3));

        setupListeners();

        // Cached location values are read once here; when they are empty, the coordinates stay
        // blank and the city falls back to the fixed default below.
        city = (String) SpManager.getInstance(this).get("location_city", "");
        locationString = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(locationString)) {
            // The stored value is "latitude,longitude", so "30.27,120.15" gives latitude "30.27"
            // and longitude "120.15".
            String here[] = locationString.split(",");
            latitude = here[0];
            longitude = here[1];
        }
        if (TextUtils.isEmpty(city)) {
            city = "杭州市";
        }

        // Keeps the popup's highlighted option in step with the initial sortType before the popup
        // is ever shown.
        PopCarUtils.getInstance().setSelectedIndex(sortType);

        searching = false;
        loadingMore = false;
        // With both flags false, the first result is appended to the still-empty list.
        requestShops(page, 10);
    }

    /**
     * Wired as the search field's editor-action listener; returning false leaves the action
     * unconsumed, so default handling still runs.
     */
    public boolean onSearch(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击回车
            //先隐藏软键盘
            if (getCurrentFocus() != null) {
                ((InputMethodManager) etSearch.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The trimmed keyword is kept in a field so that later refreshes, page loads and sort
            // changes reuse it.
            keyword = etSearch.getText().toString().trim();
            page = 1;
            searching = true;
            loadingMore = false;
            requestShops(page, 10);
            mRecycler.refresh();
        }
        return false;
    }

    public void onViewClick() {
        PopCarUtils.getInstance().show(this, tvScreen);
        //弹窗展开时高亮排序按钮
        setTvScreenColor(R.color.text_color_blue, R.mipmap.ic_arrow_up_blue);
    }

    /**
     * setBounds is required because setCompoundDrawables uses the drawable's own bounds; without
     * them the arrow would draw at zero size.
     */
    public void setTvScreenColor(@ColorRes int colorRes, @DrawableRes int drawableRes) {
        tvScreen.setTextColor(getResources().getColor(colorRes));
        Drawable rightDrawable = getResources().getDrawable(drawableRes);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvScreen.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * The page argument shadows the field, so callers pass the field explicitly. pageSize must
     * stay 10 to match the page-count arithmetic in getShopsListResult.
     */
    public final void requestShops(int page, int pageSize) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("name", keyword);
        map.put("sortType", sortType + "");
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        // The city is passed separately from the map; it is the stored city or the fixed default
        // from initData.
        mPresenter.loadShops(city, map);
    }

    public final void setupListeners() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page = 1;
                searching = true;
                loadingMore = false;
                requestShops(page, 10);
            }

            @Override
            public void onLoadMore() {
                // With 25 shops, totalPages is 3: pages 2 and 3 load, and at page 3 the list is
                // marked as having no more.
                if (page >= totalPages) {
                    mRecycler.loadMoreComplete();
                    mRecycler.noMoreLoading();
                } else {
                    page++;
                    searching = false;
                    loadingMore = true;
                    requestShops(page, 10);
                }
            }
        });

        PopCarUtils.getInstance().setListener(new PopCarUtils.OnShowLabListener() {
            @Override
            public void onSelected(int index) {
                // An index outside 1 to 3 keeps the previous sortType but still reloads from page
                // 1.
                switch (index) {
                    case 1:
                        sortType = 1;
                        tvScreen.setText("智能排序");
                        break;
                    case 2:
                        sortType = 2;
                        tvScreen.setText("距离优先");
                        // Warns when no stored location exists, yet still requests with empty
                        // coordinates.
                        if (TextUtils.isEmpty(locationString)) {
                            ToastUtils.show(ShopsListActivity.this, "请前往设置-应用内权限管理开启定位权限");
                        }
                        break;
                    case 3:
                        sortType = 3;
                        tvScreen.setText("评价优先");
                        break;
                }
                page = 1;
                searching = true;
                loadingMore = false;
                requestShops(page, 10);
                mRecycler.refresh();

                PopCarUtils.getInstance().setSelectedIndex(sortType);
                //恢复排序按钮默认样式
                setTvScreenColor(R.color.text_color_666, R.mipmap.ic_arrow_down_gray);
                // Dismissal waits 200 ms, letting the new selection show briefly before the popup
                // closes.
                if (PopCarUtils.getInstance().isShowing()) {
                    new Handler().postDelayed(() -> {
                        PopCarUtils.getInstance().dismiss();
                    }, 200);
                }
            }

            @Override
            public void onDismiss() {
                setTvScreenColor(R.color.text_color_666, R.mipmap.ic_arrow_down_gray);
                if (PopCarUtils.getInstance().isShowing()) {
                    //停留时间为200ms
                    new Handler().postDelayed(() -> {
                        PopCarUtils.getInstance().dismiss();
                    }, 200);
                }
            }
        });
    }

    @Override
    public void getShopsListResult(ShopsListBean shopsListBean) {
        // Ignores results that arrive after the screen has started finishing.
        if (this.isFinishing()) {
            return;
        }
        if (shopsListBean.getResult().getItems() == null) {
            return;
        }
        int totalCounts = shopsListBean.getResult().getTotalCount();
        // Ceiling division by the page size of 10: 25 shops give 3 pages, 30 give 3, and 0 give 0.
        totalPages = totalCounts % 10 == 0 ? totalCounts / 10 : totalCounts / 10 + 1;
        // In search or refresh mode the list is replaced. In load-more mode page items are
        // appended and then set again. On the first load both flags are false, so the
        // items are appended and then set.
        if (searching) {
            if (shops.size() > 0) {
                shops.clear();
            }
            shops.addAll(shopsListBean.getResult().getItems());
            shopsAdapter.setItems(shops);
        } else if (loadingMore) {
            shops.addAll(shopsListBean.getResult().getItems());
            shopsAdapter.setItems(shops);
        } else {
            shops.addAll(shopsListBean.getResult().getItems());
            shopsAdapter.setItems(shops);
        }

        // Ends the pull-to-refresh indicator whichever mode produced this result.
        mRecycler.refreshComplete();
        if (totalCounts == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            mRecycler.showEmpty();
        } else {
            mIvNoData.setVisibility(View.GONE);
            mRecycler.loadMoreComplete();
            // A first page that already holds every result (10 or fewer) disables load-more at
            // once.
            if (page == 1 && totalCounts <= 10) {
                mRecycler.noMoreLoading();
            }
        }
    }

}

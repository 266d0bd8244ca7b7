/*
 * Shows a paged, pull-to-refresh list of orders, filtered by an order type taken from the
 * launching intent and by an optional year-month chosen in a wheel picker. Every load goes through
 * fetchPage, which builds the request map and hands it to the presenter; the answer arrives later
 * in getServiceListResult. The fields page, totalPages and loadingMore are shared by the loading
 * listener, the picker callback, onResume and the result handler. loadingMore decides whether a
 * result replaces the list or is appended to it.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.WheelPicker.DataPicker;
import com.evtara.fws.view.WheelPicker.PickOption;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheerOrderActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.recyclerView)
    XRecyclerView mRecycler;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_filter_time)
    TextView mTvFilterTime;
    @BindView(R.id.tv_sum_info)
    TextView mTvSumInfo;

    private CheerOrderAdapter adapter;
    /**
     * Null until the first pick; it is passed back into the picker so the wheels reopen on the
     * previous selection.
     */
    private List<Integer> selectedDateIndexes = null; //日期
    /**
     * Empty means no date filter; otherwise it holds year and month as "yyyy-MM", for example
     * "2023-05".
     */
    private String collectDate = "";

    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a result arrives; onLoadMore treats 0 as "not known yet" and does nothing.
     */
    private int totalPages = 0;
    /**
     * Set by the first result or by hideLoading; until then onResume skips its reload, because
     * initData has already requested page 1.
     */
    private boolean loaded = false;
    private List<CheerOrderListBean.PageBean.ItemDetailBean> items = new ArrayList<>();
    private String orderType ;
    /**
     * True only while an appended page is requested; any other fetch clears it so the next result
     * replaces the list.
     */
    private boolean loadingMore;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cheer_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent!=null)
        {
            orderType = intent.getStringExtra("type");
        }

        adapter = new CheerOrderAdapter(CheerOrderActivity.this);
        mRecycler.setLayoutManager(new LinearLayoutManager(CheerOrderActivity.this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        setupLoadingListener();
        page = 1;
        loadingMore = false;
        // The first page is requested directly here rather than through the refresh callback.
        fetchPage(page, pageSize);
        WaitDialog.show(CheerOrderActivity.this, "加载中...");



    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loaded) {
            page = 1;
            loadingMore = false;
            mRecycler.reset();
            fetchPage(page, pageSize);
        }
    }

    @OnClick({R.id.tv_filter_time})
    public void onViewClicked(View view) {
        // Clicks that AntiShake reports as a repeat on the same view id are dropped, so only one
        // picker opens.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        showDatePicker();
    }

    private void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // With totalCount 25, totalPages is 3, so load-more fetches pages 2 and 3 and then
                // only ends the footer.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    fetchPage(page, pageSize);
                } else {
                    if (totalPages != 0) {
                        mRecycler.completeLoading();
                        mRecycler.endLoadMore();
                    }
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                fetchPage(page, pageSize);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void showDatePicker() {
        List<List<String>> pickerData = new ArrayList<>();
        pickerData.add(getYears());
        pickerData.add(getMonths());

        PickOption.Builder builder = createPickOption(this);
        builder.setVisibleItemCount(7);
        builder.setItemPadding(8);
        builder.setDividerColor(0);
        builder.setItemSpace(DensityUtil.dpToPx(8.0F));
        builder.setTextSize(DensityUtil.dpToPx(15.0F));
        PickOption option = builder.build();

        DataPicker.show(this, selectedDateIndexes, pickerData, option, (selectedIndexes, selected, positions) -> {
            selectedDateIndexes = selectedIndexes;
            // The year column's first entry, "全部", clears the date filter whatever month is
            // selected.
            if (selected.get(0).contains("全部")) {
                mTvFilterTime.setText("全部时间");
                collectDate = "";

            } else {
                String time = selected.get(0).trim() + selected.get(1).trim();
                mTvFilterTime.setText(time.trim());
                // For "2023年" and "5月", month is 5 and collectDate becomes "2023-" plus "05",
                // giving "2023-05"; the label reads "2023年5月".
                int month = Integer.parseInt(selected.get(1).replace("月", ""));
                collectDate = selected.get(0).replace("年", "-") + String.format("%02d", month);
            }

            // A new filter always restarts at page 1 and replaces the list.
            page = 1;
            loadingMore = false;
            mRecycler.reset();
            fetchPage(page, pageSize);
        });
    }

    private PickOption.Builder createPickOption(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelTextColor(0xFF999999);
        builder.setConfirmTextColor(0xFF1D52FF);
        builder.setTitleTextColor(0xFF222222);
        builder.setConfirmBackground(R.drawable.bg_button_15);
        builder.setCancelText("取消");
        builder.setTitleText("日期选择");
        builder.setConfirmText("确定");
        return builder;
    }

    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        // Index 0 is "全部", which clears the filter; years 2022 through 2050 follow.
        years.add("全部");
        for (int i = 2022; i < 2051; i++) {
            years.add(i + "年");
        }
        return years;
    }

    private List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }
        return months;
    }

    private void fetchPage(int toPage, int pageSize) {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", toPage + "");
        map.put("pageSize", pageSize + "");
        // orderType is null if the intent carried no "type" extra.
        map.put("type", orderType);
        map.put("collectDate",  collectDate + "");
        // The status sent is always "2".
        map.put("status",  "2" + "");


        mPresenter.loadServiceList(map);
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
    public void getServiceListResult(CheerOrderListBean bean) {
        // Results that arrive after the activity has started finishing are ignored.
        if (isFinishing()) {
            return;
        }
        loaded = true;

        // The two totals are shown before the null check below, so they update even when no items
        // come back.
        mTvSumInfo.setText(String.format("核销\t¥%s\t\t结算\t¥%s", TTUtil.formatPrice(bean.getCancelAmount()), TTUtil.formatPrice(bean.getLiquidationAmount())));


        if (bean.getPage().getItems() == null) return;
        int count = bean.getPage().getTotalCount();
        // Page count uses a fixed page size of 10 and rounds up: 0 gives 0, 10 gives 1 and 11
        // gives 2.
        totalPages = (count % 10 == 0) ? count / 10 : count / 10 + 1;
        if (totalPages == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.showNoMore();
            }
            if (items.size() > 0) {
                items.clear();
            }
            // With no total, the list is still replaced by whatever items came back, clearing the
            // old rows.
            items.addAll(bean.getPage().getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            // A refresh or a first page replaces the list; a load-more result is appended to it.
            if (!loadingMore) {
                if (items.size() > 0) {
                    items.clear();
                }
            }
            items.addAll(bean.getPage().getItems());
            adapter.setItems(items);
            // Fewer than 10 records fit on one page, so the footer shows that nothing more will
            // load.
            if (count < 10) {
                mRecycler.showNoMore();
            }
        }
        mRecycler.completeLoading();
    }

    @Override
    public void hideLoading() {
        // Setting loaded here lets onResume reload even if no list result ever arrived.
        loaded = true;
        // The tip dialog is dismissed after a 200 ms timer, not right away.
        RxTimeUtils.startTimer(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        RxTimeUtils.startTimer(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

}

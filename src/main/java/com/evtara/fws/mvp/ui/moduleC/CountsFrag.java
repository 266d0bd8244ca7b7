/*
 * Shows a pull-to-refresh list of count records and a year-month picker that sets the date filter
 * for the next load. Data loads through the presenter's loadCounts, and results come back in
 * showCounts. showCounts fills the adapter and rebuilds the year options the picker needs. Each
 * load path (first data setup, resume, pull-down and picker confirm) passes mDateFilter. The first
 * two also check the stored login flag, and onResume also needs mVisibleToUser.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.WheelPicker.DataPicker;
import com.evtara.fws.view.WheelPicker.PickOption;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CountsFrag extends BaseFragment<MainPresenter> implements MainContract.View {

    public XRecyclerView mRecycler;
    public TextView mTvSel;

    public CountsAdapter mAdapter;
    /**
     * Set by setUserVisibleHint and also forced to true in hideLoading; onResume reloads only
     * while this is true.
     */
    public boolean mVisibleToUser;
    /**
     * Either empty or a "yyyy-MM" string built in showDatePicker; passed unchanged to every
     * loadCounts call.
     */
    public String mDateFilter;
    /**
     * Year labels with the 年 suffix, rebuilt from each response's year list; the picker's first
     * column.
     */
    public List<String> mYearOptions = new ArrayList<>();

    //保存上一次设置的日历信息
    public List<Integer> mSelectedPositions = null;

    public static CountsFrag newInstance(String param1) {
        CountsFrag fragment = new CountsFrag();
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleToUser = isVisibleToUser;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_counts, container, false);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * The recycler and text view must already be bound before this runs, since it configures
     * mRecycler directly.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new CountsAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(false);
        setupRefreshListener();
        mDateFilter = "";


        // The login flag is read from SpManager under "IS_LOGIN_" with false as default, so
        // nothing loads before a login is recorded.
        boolean isLogin = (boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin) {
            mPresenter.loadCounts(mDateFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isLogin = (boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (mVisibleToUser && isLogin) {
            mPresenter.loadCounts(mDateFilter);
        }
    }

    public final void setupRefreshListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped at once, before the reload is even requested,
                // rather than when results arrive.
                mRecycler.refreshComplete();
                mPresenter.loadCounts(mDateFilter);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void showDatePicker() {
        // No years are known until showCounts has received a year list, so the picker is not shown
        // before then.
        if (mYearOptions.size() == 0) {
            return;
        }
        List<List<String>> data = new ArrayList<>();
        data.add(mYearOptions);
        data.add(buildMonthOptions());
        PickOption.Builder builder = createPickerOptionBuilder(mContext);
        builder.setVisibleItemCount(9);
        builder.setItemSpace(8);
        builder.setDividerColor(0);
        PickOption option = builder.build();
        // The callback gets the chosen positions and labels, year first then month.
        DataPicker.showPicker(mContext, mSelectedPositions, data, option, (integers, selected, selectedIntent) -> {
            mSelectedPositions = integers;
            // Any year label containing 全部 clears the filter back to empty, the same value
            // initData starts with.
            if (selected.get(0).contains("全部")) {
                mTvSel.setText("全部时间");
                mDateFilter = "";
            } else {
                // Example: "2023年" and "3月" show "2023年3月". 年 becomes "-" and the month is parsed
                // to 3 and zero-padded, giving the filter "2023-03".
                mTvSel.setText(selected.get(0) + selected.get(1));
                String monthStr = selected.get(1).replace("月", "");
                int month = Integer.parseInt(monthStr);
                mDateFilter = selected.get(0).replace("年", "-") + String.format("%02d", month);
            }

            mPresenter.loadCounts(mDateFilter);
        });
    }

    /**
     * 构建选项构造器
     */
    public final PickOption.Builder createPickerOptionBuilder(Context context) {
        // The cancel, confirm and title texts share one colour, over the bg_wheel_empty
        // background.
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelTextColor(0xFF0095FF);
        builder.setConfirmTextColor(0xFF0095FF);
        builder.setTitleTextColor(0xFF0095FF);
        builder.setBackgroundRes(R.drawable.bg_wheel_empty);
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        return builder;
    }

    @Override
    public void hideLoading() {
        mVisibleToUser = true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void showCounts(CountsBean bean) {
        // An empty list is passed to the adapter as null, so both cases reach it the same way.
        if (bean.getCollectList() == null || bean.getCollectList().size() == 0) {
            mAdapter.setCollectList(null);
        } else {
            mAdapter.setCollectList(bean.getCollectList());
        }

        // A null year list keeps the previous options instead of clearing them.
        if (bean.getYearList() != null) {
            mYearOptions.clear();
            for (String year : bean.getYearList()) {
                mYearOptions.add(year + "年");
            }
        }
    }

    /**
     * 构建月份数据
     */
    public final List<String> buildMonthOptions() {
        List<String> months = new ArrayList<>();
        // Always twelve labels, "1月" through "12月", which the picker callback parses back to a
        // number.
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }
        return months;
    }

    public void onViewClicked() {
        showDatePicker();
    }

}

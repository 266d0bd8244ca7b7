/*
 * Shows service orders in four pager pages with custom-styled tabs, a month filter and a price
 * summary line. initData reads the starting "index" extra, then runs setupTabs, setupViewPager and
 * setupTabLayout in that order. The tab titles must exist before the pager builds its pages and
 * before createTabView reads them, and the custom tab views are attached last because
 * setupWithViewPager rebuilds the tabs. The filter picker keeps its last positions in selection,
 * turns the chosen year and month into time, and posts it as MessageEvent(11). msg handles events
 * whose data is 12 and fills the summary from the two prices in their message.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.view.WheelPicker.DataPicker;
import com.evtara.fws.view.WheelPicker.PickOption;
import com.evtara.fws.view.viewpager.OrderPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceOrderActivity extends BaseActivity {

    /**
     * The four view fields are assigned by ServiceOrderActivity_ViewBinding and set back to null
     * by its unbind.
     */
    public TextView mTvFilterTime;
    public TextView mTvSumInfo;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    // 筛选器选中下标
    public List<Integer> selection = null;
    // 筛选时间（年月）
    public String time = "";
    // tab标题集合
    public List<String> tabNames = new ArrayList<>();
    // fragment集合
    public List<Fragment> fragments = new ArrayList<>();
    // 传进来的tab下标
    public int index;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_service;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
        }

        setupTabs();
        setupViewPager();
        setupTabLayout();
        // Page 0 is already current once the adapter is set, so only a positive index moves the
        // pager; ViewPager clamps an index of 4 or more to the last page.
        if (index > 0) {
            mViewPager.setCurrentItem(index);
        }
    }


    @Subscribe(sticky = false)
    public void msg(MessageEvent msg) {
        // The unboxing cast expects getData to hold an Integer, and events with any other value
        // are ignored. The message must hold two parts joined by "&": for example, "10.00&8.50" is
        // shown as 核销 ¥10.00 结算 ¥8.50. Without an "&", reading part 1 throws
        // ArrayIndexOutOfBoundsException.
        if ((Integer) msg.getData() == 12) {
            String info = msg.getMessage();
            String checkPrice = info.split("&")[0];
            String settlePrice = info.split("&")[1];
            mTvSumInfo.setText(String.format("核销\t¥%s\t\t结算\t¥%s", checkPrice, settlePrice));
        }
    }

    /**
     * 筛选器展示
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {    //判断是否多次点击
            return;
        }
        showFilterPicker();
    }

    /**
     * The four titles are listed in the same order as the four pages built in setupViewPager,
     * because createTabView looks up each title by tab position.
     */
    public final void setupTabs() {
        // 设置标题
        tabNames.add(getResources().getString(R.string.pending_verify));
        tabNames.add(getResources().getString(R.string.verigied));
        tabNames.add(getResources().getString(R.string.verify_failed));
        tabNames.add(getResources().getString(R.string.settled));
        // 初始化标题
        for (String tabName : tabNames) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabName));
        }
    }

    public final void setupViewPager() {
        // Clearing first keeps the list at exactly four pages if this method runs again.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(ServiceOrderFrag.newInstance("0"));
        fragments.add(ServiceOrderFrag.newInstance("1"));
        fragments.add(ServiceOrderFrag.newInstance("2"));
        fragments.add(ServiceOrderFrag.newInstance("3"));
        OrderPageAdapter pagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), tabNames, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 4 is above the largest distance of 3 between any two of the four pages, so
        // all four fragments stay alive while swiping.
        mViewPager.setOffscreenPageLimit(4);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void setupTabLayout() {
        // 为每个Tab设置自定义布局
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // 默认选中字体样式
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        updateTabStyle(Objects.requireNonNull(selectedTab), true);

        // 面板监听器，选中的面板加粗显示
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // 动态创建每个Tab的布局
    public final View createTabView(int position) {
        // Each call inflates a fresh view, and the title is read from tabNames by position, so
        // position must be below the size of tabNames.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_content_layout, null);
        TextView tabText = view.findViewById(R.id.tab_item_text);
        tabText.setText(tabNames.get(position));
        return view;
    }

    // 更新每个Tab的样式
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        // Styling is applied only when the custom view itself is a TextView. Its text is first
        // reset from the tab's title, then a selected tab gets bold 18sp text in the accent colour
        // and an unselected tab gets normal 16sp text.
        if (view != null && view instanceof TextView) {
            TextView textView = view.findViewById(R.id.tab_item_text);
            textView.setText(tab.getText());
            if (isSelected) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.color_4BAFFF));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.color_333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }

    // 构建时间筛选器
    @SuppressLint("DefaultLocale")
    public final void showFilterPicker() {
        // Column 0 holds "全部" and the years and column 1 holds the months, so in the callback
        // selectItem.get(0) is the year label and get(1) is the month label.
        List<List<String>> data = new ArrayList<>();
        data.add(buildYearOptions());
        data.add(buildMonthOptions());

        PickOption.Builder builder = createPickerBuilder(this);
        builder.setVisibleItemCount(7);
        builder.setItemSpace(8);
        builder.setTextGravity(0);
        builder.setItemPadding(DensityUtil.dpToPx(8.0F));
        builder.setItemTextSize(DensityUtil.dpToPx(15.0F));
        PickOption pickOption = builder.build();

        // Passing selection back reopens the wheels at the last confirmed positions; it stays null
        // until the first confirm.
        DataPicker.show(this, selection, data,
                pickOption,
                (selected, selectItem, selectedData) -> {
                    selection = selected;
                    // Picking "全部" in the year column clears the filter whatever month is shown,
                    // and time becomes empty.
                    if (selectItem.get(0).contains("全部")) {
                        mTvFilterTime.setText("全部时间");
                        time = "";
                    } else {
                        // For "2024年" and "3月" the label reads 2024年3月, and time becomes "2024-"
                        // plus the zero-padded "03", which gives "2024-03".
                        String showTime = selectItem.get(0).trim() + selectItem.get(1).trim();
                        mTvFilterTime.setText(showTime.trim());
                        int month = Integer.parseInt(selectItem.get(1).replace("月", ""));
                        time = selectItem.get(0).replace("年", "-") + String.format("%02d", month);
                    }
                    // The event is posted on every confirm, including the empty time that stands
                    // for all dates.
                    EventBus.getDefault().post(new MessageEvent(11, time));
                });
    }

    // 设置时间选择器的样式
    public final PickOption.Builder createPickerBuilder(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        // The colours are ARGB ints with the alpha byte at FF, so they are fully opaque.
        builder.setItemTextColor(0xFF999999);
        builder.setAccentColor(0xFF1D52FF);
        builder.setSelectedItemTextColor(0xFF222222);
        builder.setDividerResource(R.drawable.ic_pick_line);
        builder.setCancelText("取消");
        builder.setTitleText("日期选择");
        builder.setConfirmText("确定");
        return builder;
    }

    //  时间选择器“年”构造条目
    public final List<String> buildYearOptions() {
        List<String> yearOptions = new ArrayList<>();
        // "全部" first, which clears the filter, then the years from 2022 to 2050 inclusive.
        yearOptions.add("全部");
        for (int i = 2022; i < 2051; i++) {
            yearOptions.add(i + "年");
        }
        return yearOptions;
    }

    // 时间选择器“月”构造条目
    public final List<String> buildMonthOptions() {
        List<String> monthOptions = new ArrayList<>();
        // The labels run from "1月" to "12月" and end in 月, so showFilterPicker can strip that
        // suffix and parse the number back.
        for (int i = 1; i < 13; i++) {
            monthOptions.add(i + "月");
        }
        return monthOptions;
    }

}

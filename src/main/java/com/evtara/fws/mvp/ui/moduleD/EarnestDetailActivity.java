/*
 * Lists deposit payment records as plain text rows. initData attaches an ArrayAdapter with an
 * empty view and asks the presenter for the records. getEarnestDetailResult turns each record into
 * a two-line string and replaces the whole list.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.EarnestDetailBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金缴纳明细：每条记录的金额、时间和状态
 */
public class EarnestDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    //订单状态0、已取消 1、已创建 2、已余款 3、已支付定金 4、进行中 5、订单完结 6、订单异常
    public static final String[] STATUS_TEXTS = {"已取消", "已创建", "已余款", "已支付定金", "进行中", "订单完结", "订单异常"};

    public ListView mLvDetail;
    public ArrayAdapter<String> mAdapter;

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
        return R.layout.activity_earnest_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mLvDetail = findViewById(R.id.lv_detail);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        mLvDetail.setAdapter(mAdapter);
        // tv_empty shows while the adapter has no rows: before the first result, and when result
        // is null or empty.
        mLvDetail.setEmptyView(findViewById(R.id.tv_empty));
        mPresenter.loadEarnestDetail();
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean data) {
        List<String> rows = new ArrayList<>();
        if (data.getResult() != null) {
            for (EarnestDetailBean.DetailBean item : data.getResult()) {
                int status = item.getOrderStatus();
                // Indexes STATUS_TEXTS by order status. Any code outside 0 to 6 shows no status
                // text instead of throwing.
                String statusText = status >= 0 && status < STATUS_TEXTS.length ? STATUS_TEXTS[status] : "";
                // Row layout is ￥ and the amount, four spaces, the status text, then the creation
                // time on a second line.
                rows.add("￥" + item.getAmount() + "    " + statusText + "\n" + item.getCreateTime());
            }
        }
        // Clearing first makes each result replace the list instead of adding to it.
        mAdapter.clear();
        mAdapter.addAll(rows);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}

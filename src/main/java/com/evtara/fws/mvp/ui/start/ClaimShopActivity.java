/*
 * Lets a user search for stores in their city and claim one. requestShops reads the saved city,
 * builds a first-page query from the search text and asks the presenter. getServiceListResult
 * refills mShops and the visible rows in the same order, so a tapped position indexes straight
 * into mShops for claimShop. A successful claim moves on to CertificationActivity and closes this
 * screen; the add button opens AddShopActivity instead.
 */
package com.evtara.fws.mvp.ui.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.ServiceListBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 认领门店（认证状态 0）：按名称查询本城市已有的门店，点选一家认领后去企业认证；没有自己的门店则去新增门店
 */
public class ClaimShopActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public EditText mEtSearch;
    public ListView mLvShops;
    public TextView mTvEmpty;

    /**
     * Backing data for the list. It must stay index-aligned with the adapter's rows, because
     * clicks pass the row position into it.
     */
    public List<ServiceListBean.ResultBean.ItemsBean> mShops = new ArrayList<>();
    public ArrayAdapter<String> mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_claim_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch = findViewById(R.id.et_search);
        mLvShops = findViewById(R.id.lv_shops);
        mTvEmpty = findViewById(R.id.tv_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        mLvShops.setAdapter(mAdapter);
        mLvShops.setEmptyView(mTvEmpty);
        // 点选的门店即认领
        mLvShops.setOnItemClickListener((parent, view, position, id) -> mPresenter.claimShop(mShops.get(position).getId()));
        findViewById(R.id.btn_search).setOnClickListener(v -> requestShops());
        findViewById(R.id.btn_add_shop).setOnClickListener(v -> ArmsUtils.startActivity(AddShopActivity.class));
        // Runs once at start with an empty search text, so the first query sends an empty name.
        requestShops();
    }

    public final void requestShops() {
        // Uses a fixed default city when no location_city has been saved or the saved value is
        // empty.
        String city = (String) SpManager.getInstance(this).get("location_city", "");
        if (TextUtils.isEmpty(city)) {//默认杭州市
            city = "杭州市";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", mEtSearch.getText().toString().trim());
        // Only the first 20 matches are requested; no page after page 1 is ever asked for.
        map.put("page", "1");
        map.put("pageSize", "20");
        mPresenter.getServiceList(city, map);
    }

    @Override
    public void getServiceListResult(ServiceListBean data) {
        mShops.clear();
        // A null response or missing items leave the list empty, and the empty view shows.
        if (data != null && data.getResult() != null && data.getResult().getItems() != null) {
            mShops.addAll(data.getResult().getItems());
        }
        List<String> rows = new ArrayList<>();
        for (ServiceListBean.ResultBean.ItemsBean shop : mShops) {
            // Each row is the store name with its address on a second line. When the address is
            // null the second line is empty.
            rows.add(shop.getName() + "\n" + (shop.getAddress() == null ? "" : shop.getAddress()));
        }
        mAdapter.clear();
        mAdapter.addAll(rows);
    }

    @Override
    public void getClaimShopResult(BaseResponse baseResponse) {
        ToastUtils.show(this, "认领成功");
        ArmsUtils.startActivity(CertificationActivity.class);
        // Finishes so that going back from certification does not return to the claim list.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}

/*
 * Shows enterprise details before certification. initData asks the presenter for the shop name.
 * getShopNameResult fills the name in when the response carries a non-empty one. onViewClicked
 * moves on to CertificationActivity and finishes this screen.
 */
package com.evtara.fws.mvp.ui.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.ShopNameBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.util.ToastUtils;

/**
 * 企业认证信息：门店名称、对公账户、开户银行；下一步去提交企业认证
 */
public class EnterpriseAuthActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public TextView mTvShopName;
    public TextView mTvBusinessAccount;
    public TextView mTvBankName;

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
        return R.layout.activity_enterprise_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getShopName();
    }

    @Override
    public void getShopNameResult(ShopNameBean data) {
        // A missing provider object or an empty name leaves the field unchanged instead of
        // blanking it.
        if (data.getCarServiceProviderVo() != null && !TextUtils.isEmpty(data.getCarServiceProviderVo().getName())) {
            mTvShopName.setText(data.getCarServiceProviderVo().getName());
        }
    }

    /**
     * Public, takes no arguments, and no listener is set for it in this class, so it runs only
     * when it is called from elsewhere.
     */
    public void onViewClicked() {
        ArmsUtils.startActivity(CertificationActivity.class);
        // Finishing here keeps the back stack from returning to this step.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}

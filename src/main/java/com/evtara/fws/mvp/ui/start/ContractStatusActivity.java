/*
 * Shows the recruitment contract text and submits the contract. initData wires the submit button
 * and loads the contract. getContractResult shows a placeholder or the joined lines, and a
 * successful submit reloads the contract so the text follows the server.
 */
package com.evtara.fws.mvp.ui.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.ContractDetailBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;

import java.util.HashMap;

/**
 * 招募合同：查看合同状态，提交合同
 */
public class ContractStatusActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public TextView mTvContract;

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
        return R.layout.activity_contract_status;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvContract = findViewById(R.id.tv_contract);
        // Submits with an empty parameter map; nothing from the screen is sent.
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.postContract(new HashMap<>()));
        mPresenter.loadContract();
    }

    @Override
    public void getContractResult(ContractDetailBean data) {
        if (data.getContract() == null || data.getContract().isEmpty()) {
            mTvContract.setText("暂无合同");
        } else {
            // Each contract entry becomes its own line: entries "a" and "b" show as "a", a line
            // break, then "b".
            mTvContract.setText(TextUtils.join("\n", data.getContract()));
        }
    }

    @Override
    public void getContractPostResult(BaseResponse result) {
        ToastUtils.show(this, "提交成功");
        // Reloads after submit, so the text comes back from the server instead of being changed
        // locally.
        mPresenter.loadContract();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }
}

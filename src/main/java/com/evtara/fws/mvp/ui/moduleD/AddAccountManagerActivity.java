/*
 * Shows the manager account list in a RecyclerView with a header view and an empty-state view.
 * initData sets up the adapter and asks the injected presenter to load the accounts. The
 * presenter's answer arrives in getManagerListResult, which either replaces the rows or clears
 * them and shows the empty view. Once hideLoading has run, the next onResume fetches the list
 * again, so returning from AddAccountActivity, opened by the add button, shows fresh data.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账户管理页面
 */
public class AddAccountManagerActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    public AddAccountManagerAdapter accountAdapter;
    public View emptyView;
    // 首次加载结束后置为 true，回到页面时重新拉取列表
    public boolean needReload;

    @Override
    public void hideLoading() {
        needReload = true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // Injection must finish before initData runs, because initData calls mPresenter directly.
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_account_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        emptyView = View.inflate(this, R.layout.recycle_base_empty_view, null);
        View headerView = View.inflate(this, R.layout.view_manager_list_bottom, null);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by getManagerListResult.
        accountAdapter = new AddAccountManagerAdapter(null);
        mRecycler.setAdapter(accountAdapter);
        // With false, the header is not shown together with the empty view when the list has no
        // rows.
        accountAdapter.setHeaderAndEmpty(false);
        accountAdapter.setHeaderView(headerView);

        mPresenter.loadManagerAccounts();
    }

    @Override
    public void getManagerListResult(ManagerAccountBean accountInfo) {
        // A result that arrives while the activity is closing is dropped, so no views are updated.
        if (isFinishing()) return;
        // A null result leaves the rows already on screen unchanged.
        if (accountInfo == null) return;

        if (accountInfo.getUserList() != null && accountInfo.getUserList().size() > 0) {
            accountAdapter.setNewData(accountInfo.getUserList());
        } else {
            // Old rows are cleared before the empty view is set, so stale accounts do not remain
            // under it.
            accountAdapter.getData().clear();
            accountAdapter.setEmptyView(emptyView);
            accountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            // The flag is reset before loading, so each resume starts at most one fetch until
            // hideLoading sets it again.
            needReload = false;
            mPresenter.loadManagerAccounts();
        }
    }

    @OnClick(R.id.tvAddChild)
    public void onViewClicked() {
        ArmsUtils.startActivity(AddAccountActivity.class);
    }
}

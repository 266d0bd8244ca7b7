/*
 * Shows the accounts the user can switch to, lets one be picked, and switches to it through
 * MainPresenter. initData sets up the list and asks the presenter for accounts, and
 * getAccountListResult fills the adapter when they arrive. A tap on an item marks only that item
 * selected and stores its id in selectedId. The change button, wired by the view binding to
 * onViewClicked, sends that id. On a switch result the new session is written to SpManager and
 * MainActivity starts. hideLoading sets needsRefresh, which makes the next onResume reload the
 * list.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AccountListBean;
import com.evtara.fws.mvp.model.entity.SwitchAccountBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.SystemUtil;
import com.evtara.fws.util.ToastUtils;

import java.util.HashMap;

public class ChangeAccountActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public RecyclerView mRecycler;
    public TextView mTvChange;

    public View emptyView;
    public ChangeAccountAdapter adapter;
    /**
     * The last non-empty list received. Item clicks change the select flags on its items, and the
     * adapter was given this same list, so notifyDataSetChanged redraws the check boxes.
     */
    public AccountListBean accountListBean;
    /**
     * Id of the tapped account. It stays null until a tap and is reset whenever a new list
     * arrives, so an id from an earlier list is not sent.
     */
    public String selectedId;
    public boolean needsRefresh;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_moduled_change_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        emptyView =  View.inflate(this, R.layout.post_list_empty_view, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangeAccountAdapter(null);
        mRecycler.setAdapter(adapter);
        // Clears every select flag, sets it on the tapped position and records that item's id. For
        // example, with three items and item 0 already selected, tapping position 2 leaves only
        // item 2 selected and sets selectedId to its id.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (accountListBean == null) return;
            if (accountListBean.getAccountList().size() > 0) {
                for (int i = 0; i < accountListBean.getAccountList().size(); i++) {
                    if (accountListBean.getAccountList().get(i).isSelect()) {
                        accountListBean.getAccountList().get(i).setSelect(false);
                    }
                    if (i == position) {
                        accountListBean.getAccountList().get(i).setSelect(true);
                        selectedId = accountListBean.getAccountList().get(i).getId();
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });
        // First load. Later reloads come only from onResume when needsRefresh is set.
        mPresenter.loadAccountList();
    }

    /**
     * Runs from the debounced click listener set up in the view binding. With no selection it
     * shows a toast and stops. Otherwise it sends the chosen provider id with the channel, device
     * id and app version, and shows a wait dialog until the result arrives.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(selectedId)) {
            ToastUtils.show(this, "请选择需切换的账号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("providerId", selectedId);
        params.put("channel", SystemUtil.getChannel());
        params.put("deviceId", SystemUtil.getDeviceId());
        params.put("version", SystemUtil.getVersionName(InitApplication.getAppContext()));
        mPresenter.switchAccount(params);
        WaitDialog.show(this, "切换中...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void getAccountListResult(AccountListBean accountListBean) {
        // Drops results that arrive after the screen has started finishing.
        if (isFinishing()) return;
        if (accountListBean == null) return;
        if (accountListBean.getAccountList() != null && accountListBean.getAccountList().size() > 0) {
            this.accountListBean = accountListBean;
            // A fresh list invalidates any earlier pick, so the user must tap again before
            // switching.
            selectedId = null;
            adapter.setNewData(accountListBean.getAccountList());
            mTvChange.setVisibility(View.VISIBLE);
        } else {
            // Null or empty list: the old rows are cleared and the empty view is shown. INVISIBLE
            // hides the change button but keeps its layout space.
            adapter.getData().clear();
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            mTvChange.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean switchAccountBean) {
        TipDialog.dismiss();
        // Stores the new session before restarting the main screen, so MainActivity reads the
        // switched account.
        saveInfo(switchAccountBean.getToken(), switchAccountBean.getMobile(), switchAccountBean.getProviderName(),
                switchAccountBean.getAvatar(), switchAccountBean.getUserId(), switchAccountBean.getAuthStatus(),
                switchAccountBean.getServiceType());
        // Passes this class to killAll as the one to keep, so the rest of the activity stack is
        // closed before MainActivity is started.
        AppManager.getAppManager().killAll(ChangeAccountActivity.class);
        ArmsUtils.startActivity(MainActivity.class);
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each hideLoading call triggers at most one
        // reload.
        if (needsRefresh) {
            needsRefresh = false;
            mPresenter.loadAccountList();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        // Marks the list for reloading on the next onResume.
        needsRefresh = true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Writes login state, token, profile fields, auth status and service type to SpManager. It
     * then sets the push alias to the uid as a decimal string, so pushes follow the switched
     * account.
     */
    public void saveInfo(@NonNull String token, String mobile, String name, String avatar, int uid, int status, int type) {
        SpManager.getInstance(this).put("IS_LOGIN_", true);
        SpManager.getInstance(this).put("none", token);
        SpManager.getInstance(this).put("USER_MOBILE", mobile);
        SpManager.getInstance(this).put("USER_NAME", name);
        SpManager.getInstance(this).put("USER_PORTRAIT", avatar);
        SpManager.getInstance(this).put("USER_UID", uid);
        SpManager.getInstance(this).put("USER_AUTH_STATUS", status);
        SpManager.getInstance(this).put("USER_SERVICE_TYPE", type);
        JPushInterface.setAlias(this, 10000, uid+"");
    }
}

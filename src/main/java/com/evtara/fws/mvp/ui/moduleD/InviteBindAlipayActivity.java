/*
 * Collects an account and a holder name, and on submit returns both to the calling activity as
 * result extras.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

public class InviteBindAlipayActivity extends BaseActivity {

    public CleanableEditText mEtInputAccount;
    public CleanableEditText mEtInputName;

    /**
     * No dependency injection is done; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.invite_bind_alipay_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Trims both inputs and stops at the first empty one with a snackbar prompt. Only when both
     * are filled does it return RESULT_OK with the account under "num" and the name under "name",
     * then finish the screen.
     */
    public void onViewClicked() {
        String account = TTUtil.trimmedText(mEtInputAccount);
        String name = TTUtil.trimmedText(mEtInputName);
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showSnackbarAlt(this, "请输入支付宝账户");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSnackbarAlt(this, "请输入姓名");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("num", account);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

}

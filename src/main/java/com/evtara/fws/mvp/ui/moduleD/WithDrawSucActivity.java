/*
 * Shows a confirmation screen after a withdrawal is submitted. It injects nothing and loads no
 * data, and onViewClicked, which its binding wires to the return view, just closes the screen.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;

/**
 * 提交成功
 */

public class WithDrawSucActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_suc;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        finish();
    }
}

/*
 * Tells the user the deposit is unpaid and offers one button to MyEarnestActivity. The screen
 * needs no injection, so setupActivityComponent is empty.
 */
package com.evtara.fws.mvp.ui.start;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.moduleD.MyEarnestActivity;

/**
 * 电子签署完成后：提示尚未缴纳保证金，去我的保证金缴纳
 */
public class EarnestPayNoActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earnest_pay_no;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tv_payment).setOnClickListener(v -> {
            ArmsUtils.startActivity(MyEarnestActivity.class);
            // Finishing removes this prompt, so going back from the deposit page skips it.
            finish();
        });
    }
}

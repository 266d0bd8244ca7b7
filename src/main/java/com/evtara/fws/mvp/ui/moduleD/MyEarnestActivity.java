/*
 * Shows a screen with two text views that open EarnestPayActivity and EarnestDetailActivity; it
 * sets up no component, and initData does nothing.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.fws.R;
import com.evtara.fws.util.AntiShake.AntiShake;

public class MyEarnestActivity extends BaseActivity {

    public TextView mTvPayment;
    public TextView mTvPayDetail;


    /**
     * Repeated clicks on the same id that AntiShake.isDoubleClick flags are dropped, and any id
     * other than the two handled ones is ignored.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_payment:
                ArmsUtils.startActivity(EarnestPayActivity.class);
                break;
            case R.id.tv_pay_detail:
                ArmsUtils.startActivity(EarnestDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_earnest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}

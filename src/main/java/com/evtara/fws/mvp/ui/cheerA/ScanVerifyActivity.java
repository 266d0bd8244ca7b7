/*
 * Runs a three-step scan verification screen inside one container, scan_verify_main_layout, where
 * each step is a fragment swapped in by replacement. initData places step 1. A MessageEvent whose
 * data is 5 moves the screen to step 2, and data 6 marks step 2 as verified. The next button then
 * moves to step 3, and in step 3 it posts MessageEvent(7). The fields step and verified are shared
 * between the event handler and the click handler, and together they decide what a click does.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 欢呼台扫码
 */

public class ScanVerifyActivity extends BaseActivity {
    public TextView mTvNext;

    /**
     * Both shapes are loaded by ScanVerifyActivity_ViewBinding. The shallow one is set when step 2
     * opens, and this one replaces it once the code is verified.
     */
    public Drawable mShapeBlue;
    public Drawable mShapeBlueShallow;
    /* 当前步骤（1~3） */
    public int step = 0;
    /* 步骤2是否已确认 */
    public boolean verified;


    @Subscribe(sticky = false)
    public void scanSuccess(MessageEvent event) {
        int flag = (int) event.getData();
        if (flag == 5) {
            // The fragment swap and the step change wait 150 ms on the looper of the calling
            // thread. A click made in that gap still sees the old step.
            new Handler().postDelayed(() -> {
                replaceFragment(ScanVerifyStep2Frag.newInstance("1"));
                step = 2;
                mTvNext.setBackground(mShapeBlueShallow);
                ToastUtils.show(this, "识别成功！");
            }, 150);
        }
        // Flag 6 changes only verified and the button look, never step. Advancing still needs a
        // click while step is 2.
        if(flag == 6){
            verified = true;
            mTvNext.setBackground(mShapeBlue);
            ToastUtils.show(this, "识别成功！");
        }
    }

    /**
     * 初始化Fragment
     */
    public void addFragment() {
        // Using replace rather than add swaps out whatever fragment the container holds. Step and
        // verified are reset here so that a restart begins clean at step 1.
        FragmentManager fragmentManager = getSupportFragmentManager();
        ScanVerifyStep1Frag mFragment = new ScanVerifyStep1Frag();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.scan_verify_main_layout, mFragment);
        transaction.commit();
        step = 1;
        verified = false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addFragment();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        // Clicks at step 0 or 1 match no case and do nothing. Only a flag 5 event leads to step 2.
        switch (step) {
            case 2:
                if (verified) {
                    mTvNext.setText("提交");
                    replaceFragment(new ScanVerifyStep3Frag());
                    step = 3;
                } else {
                    ToastUtils.show(this, "请扫码或输码确认！");
                }
                break;
            case 3:
                // Step stays at 3, so each later click posts another MessageEvent(7).
                EventBus.getDefault().post(new MessageEvent(7));
                break;
        }
    }


    /**
     * 替换Fragment
     */
    public void replaceFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit schedules the transaction instead of running it at once, so the new fragment
        // appears on a later frame.
        transaction.replace(R.id.scan_verify_main_layout, fragment);
        transaction.commit();
    }

}

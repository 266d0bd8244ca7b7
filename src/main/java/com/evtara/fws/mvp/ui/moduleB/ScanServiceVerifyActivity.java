/*
 * Drives a two-stage scan verification screen inside one container. initData reads type,
 * serviceMode and subsetId from the intent (each defaulting to 0) and an order service id from
 * SpManager, then shows ScanVerifyStep2Frag as step 2. A MessageEvent whose data is 6 sets
 * scanned; only after that does the next button ask the presenter to checkSubmit. The presenter
 * answers through getSubmitCheckResult, which swaps in a submit fragment chosen by type and
 * serviceMode and moves step to 3, where the button instead posts a sticky MessageEvent carrying
 * 7.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.cheerA.ScanVerifyStep2Frag;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanServiceVerifyActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    public TextView mTvNext;

    public Drawable mShapeBlue;
    public Drawable mShapeBlueShallow;

    /**
     * Stage marker: 0 until addFragment runs, 2 while waiting for a scan, 3 after the submit check
     * succeeds; any other value makes onViewClicked do nothing.
     */
    public int step = 0;
    public boolean scanned;
    public int type;
    public int serviceMode;
    public int subsetId;
    public String orderServiceId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ac_scan_service_verify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            serviceMode = intent.getIntExtra("serviceMode", 0);
            subsetId = intent.getIntExtra("subsetId", 0);
        }

        // Falls back to an empty string when nothing is stored; the value is passed unchanged to
        // checkSubmit.
        orderServiceId = (String) SpManager.getInstance(this).get("ORDER_SERVICE_ID",
            "");
        addFragment();
    }

    /**
     * Uses replace, so a fragment restored when the activity is recreated is not left under the
     * new one. It resets scanned so the next button waits for a fresh scan event.
     */
    public void addFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        ScanVerifyStep2Frag fragment = new ScanVerifyStep2Frag();
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
        step = 2;
        scanned = false;
    }

    /**
     * 替换容器中的Fragment
     */
    public void replaceFragment(BaseFragment v) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, v);
        transaction.commit();
    }

    public void onViewClicked(View v) {
        // A second tap on the same view id inside AntiShake's window is dropped, so checkSubmit or
        // the event is not fired twice.
        if (AntiShake.isDoubleClick(v.getId())) {
            return;
        }
        if (step == 2) {
            if (scanned) {
                // The result comes back asynchronously via getSubmitCheckResult, which advances to
                // step 3.
                mPresenter.checkSubmit(orderServiceId);
            } else {
                ToastUtils.showSnackbarAlt(ScanServiceVerifyActivity.this, "请扫码或输码确认！");
            }
        } else if (step == 3) {
            EventBus.getDefault().postSticky(new MessageEvent(7));
        }
    }

    @Subscribe(sticky = false)
    public void scanSuccess(MessageEvent messageEvent) {
        // getData is unboxed to int, so an event whose data is null or not an Integer throws here;
        // values other than 6, such as the 7 this class posts, are ignored.
        int fromPosition = (int) messageEvent.getData();
        if (fromPosition == 6) { //扫码完成
            scanned = true;
            // mShapeBlue is loaded by the view binding, so this handler relies on binding having
            // run before any scan event arrives.
            mTvNext.setBackground(mShapeBlue);
            ToastUtils.showSnackbarAlt(ScanServiceVerifyActivity.this, "识别成功！");
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "验证中...");
    }

    @Override
    public void hideLoading() {
        TipDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(ScanServiceVerifyActivity.this, message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases dialogs the dialog library still holds, such as the WaitDialog from
        // showLoading, after the activity is destroyed.
        BaseDialog.unloadAllDialog();
    }

    @Override
    public void getSubmitCheckResult(BaseResponse data) {
        // The button label becomes 提交 (submit) because the next click now belongs to the submit
        // stage.
        mTvNext.setText("提交");
        // Example: type 2 always gets ScanServiceSubmitFrag whatever serviceMode is; type 1 with
        // serviceMode 1 gets ScanServiceSpecialFrag; type 1 with serviceMode 0 gets
        // ScanServiceSpecialTtxFrag; subsetId is passed only to the last two.
        if (type == 2) {
            replaceFragment(ScanServiceSubmitFrag.newInstance(type));
        } else {
            if (serviceMode == 1) {
                replaceFragment(ScanServiceSpecialFrag.newInstance(type, subsetId));
            } else {
                replaceFragment(ScanServiceSpecialTtxFrag.newInstance(type, subsetId));
            }
        }
        // scanned stays true, and step 3 routes the next click to the sticky event rather than
        // another checkSubmit.
        step = 3;
    }
}

/*
 * Hosts one submission fragment in R.id.container, chosen from the intent's "type", "serviceMode"
 * and "subsetId" extras, and lets the back view post a sticky event. initData reads the extras
 * first, because both the choice of fragment and its arguments depend on them. When state is being
 * restored it stops before adding anything, because the fragment manager brings back the fragment
 * that was already added, and adding again would stack a second copy in the container.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSpecialTtxFrag;
import com.evtara.fws.mvp.ui.moduleB.ScanServiceSubmitFrag;
import com.evtara.fws.util.AntiShake.AntiShake;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailSubmitActivity extends BaseActivity {
    public int type;
    public int serviceMode;
    public int subsetId;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan_service_submit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, and a type and serviceMode of 0 lead to the
            // ScanServiceSpecialTtxFrag branch.
            type = intent.getIntExtra("type", 0);
            serviceMode = intent.getIntExtra("serviceMode", 0);
            subsetId = intent.getIntExtra("subsetId", 0);
        }
        if (savedInstanceState != null) {
            return;
        }
        if (type == 2) {
            addFragment(ScanServiceSubmitFrag.newInstance(type));
        } else {

            if (serviceMode == 1){
                addFragment(ScanServiceSpecialFrag.newInstance(type,subsetId));
            }else {
                addFragment(ScanServiceSpecialTtxFrag.newInstance(type,subsetId));
            }

        }
    }

    /**
     * The fragment is added rather than replaced, so it should be called only once per container,
     * as initData does on a fresh start.
     */
    public void addFragment(BaseFragment scanServiceSubmitFrag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, scanServiceSubmitFrag);
        transaction.commit();
    }


    public void onViewClicked(View view) {
        // Taps that AntiShake reports as a double click on this view id are ignored, so no event
        // is posted for them.
        if (AntiShake.isDoubleClick(view.getId())) {    //判断是否多次点击
            return;
        }
        // Posted sticky, so a subscriber that registers later still receives the last
        // MessageEvent(7).
        EventBus.getDefault().postSticky(new MessageEvent(7));

    }

}

/*
 * Step 1 of the scan verification offers three choices. Once camera and vibrate permissions are
 * granted, the camera button opens ScanQrCheerActivity. The input button opens
 * InputQrCheerActivity, and the help button opens WebViewActivity with a title and text extras.
 * Clicks arrive through ScanVerifyStep1Frag_ViewBinding and are filtered by AntiShake before the
 * switch on the view id.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;

/**
 * @Describe 欢呼台 步骤1
 */

public class ScanVerifyStep1Frag extends BaseFragment {

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_scan_verify_step1, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) { }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) { }

    public void onViewClicked(View view) {
        // Repeat taps on the same id that AntiShake judges too quick are dropped, on top of the
        // binding's own debounce.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_camera:
                // The scanner opens only when every requested permission is granted. On any denial
                // the callback does nothing and no message is shown.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                ArmsUtils.startActivity(ScanQrCheerActivity.class);
                            }
                        });
                break;
            case R.id.btn_input:
                ArmsUtils.startActivity(InputQrCheerActivity.class);
                break;
            case R.id.btn_help:
                // The same string is passed as both top_title and extra_title, together with isUrl
                // set to false.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("top_title", "如何操作");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "如何操作");
                ArmsUtils.startActivity(intent);
                break;
        }
    }
}

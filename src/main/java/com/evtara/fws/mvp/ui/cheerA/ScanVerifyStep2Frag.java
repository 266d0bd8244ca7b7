/*
 * Screen that identifies a car either by scanning its VIN with the camera or by a car number typed
 * on another screen, then shows the car's details. initData copies the engine's asset files,
 * starts the VIN engine and reads the claim type, and onDestroy releases the engine. Button taps
 * reach onViewClicked, which launches the scanner or the input screen for a result.
 * onActivityResult hands the returned string to the presenter's loadCarInfo. getCarInfoResult
 * fills the text views, adds a fuel hint for claim type "1", and posts MessageEvent(6) on the
 * EventBus.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.telnero.activity.VinScanActivity;
import com.telnero.utils.StreamUtil;
import com.telnero.utils.VinConfig;
import com.telnero.vin.VINAPI;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.CarInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanVerifyStep2Frag extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * The three text views are assigned by ScanVerifyStep2Frag_ViewBinding from the inflated
     * layout, so they are null before binding and after unbind.
     */
    public TextView mTvCarInfo;
    public TextView mTvCarVip;
    public TextView mTvCheerHint;

    public VINAPI vinApi;
    /**
     * Stays "2" unless the fragment arguments are present, in which case initData overwrites it
     * with the "CLAIM_TYPE" value.
     */
    public String claimType = "2";//1加油

    /**
     * Claim type travels in the arguments Bundle under "CLAIM_TYPE", the same key initData reads
     * back.
     */
    public static ScanVerifyStep2Frag newInstance(String claimType) {
        ScanVerifyStep2Frag fragment = new ScanVerifyStep2Frag();
        Bundle args = new Bundle();
        args.putString("CLAIM_TYPE", claimType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The recognition parameters are set only when initKernel returns 0, and the final return code
     * is then dropped; vinApi is assigned here and used again in onDestroy.
     */
    public final void initVinEngine() {
        vinApi = VINAPI.getInstance();
        int iRet = vinApi.initKernel(getActivity());
        if (iRet == 0) {
            iRet = vinApi.VinSetRecogParam(VinConfig.recogParam);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StreamUtil.copyAssetFile(getActivity(), "236A5BF096B3F93926FE.lic");
        StreamUtil.copyAssetFile(getActivity(), "nc_vin.bin");
        StreamUtil.copyAssetFile(getActivity(), "nc_vin.dic");
        StreamUtil.copyAssetFile(getActivity(), "nc_vin.param");
        StreamUtil.copyAssetFile(getActivity(), "nc_vin_detect.bin");
        StreamUtil.copyAssetFile(getActivity(), "nc_vin_detect.param");
        // The engine starts only after the six files above have gone through StreamUtil.copyAssetFile.
        initVinEngine();
        // With no arguments the default "2" is kept; arguments without the key would leave
        // claimType null, and getCarInfoResult calls equals on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            claimType = bundle.getString("CLAIM_TYPE");
        }
    }

    // 101: VIN scan result, 102: manually entered car number
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither branch checks resultCode, only that an Intent came back; both branches pass
        // their string to loadCarInfo.
        if (data != null && requestCode == 101) {
            String strValue = data.getStringExtra("vinResult");
            int recogCode = data.getIntExtra("recogCode", -1);
            mPresenter.loadCarInfo(strValue);
        }
        if (data != null && requestCode == 102) {
            String number = data.getStringExtra("carNumber");
            mPresenter.loadCarInfo(number);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with initKernel in initVinEngine, so it needs initData to have run and set vinApi.
        vinApi.releaseKernel();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection provides mPresenter, with this fragment registered as the contract's
        // view.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_scan_verify2, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }


    public void onViewClicked(View view) {
        // Taps repeated too quickly on the same view id are dropped before any screen is opened.
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.mButtonInput:
                startActivityForResult(new Intent(getActivity(), InputCarNumberActivity.class), 102);
                break;
            case R.id.mButtonScan:
                // Camera and both storage permissions must all be granted; if any is denied the
                // scanner is not opened and nothing else happens.
                PermissionX.init(ScanVerifyStep2Frag.this)
                        .permissions(Manifest.permission.CAMERA
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                            if (allGranted) {
                                startActivityForResult(new Intent(getActivity(), VinScanActivity.class), 101);
                            }
                        });


                break;
            case R.id.mButtonHelp:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("top_title", "如何操作");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "如何操作");
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public void getCarInfoResult(CarInfoBean data) {
        if (data == null) return;
        // Empty or null fields become "", so for example name "A", brand "B", number "C" and no
        // VIP title give "A｜B｜C" followed by an empty second line.
        String number = !TextUtils.isEmpty(data.getCarNumber()) ? data.getCarNumber() : "";
        String name = !TextUtils.isEmpty(data.getName()) ? data.getName() : "";
        String brand = !TextUtils.isEmpty(data.getBrand()) ? data.getBrand() : "";
        String vip = !TextUtils.isEmpty(data.getVipCardCategoryTitle()) ? data.getVipCardCategoryTitle() : "";
        mTvCarInfo.setText(String.format("%s｜%s｜%s\n%s", name, brand, number, vip));
        // The hint is only ever made visible here, never hidden, so it stays shown for later
        // results once set.
        if (claimType.equals("1") && !TextUtils.isEmpty(data.getGasolineType())) {
            mTvCheerHint.setVisibility(View.VISIBLE);
            mTvCheerHint.setText(getResources().getString(R.string.tv_cheer_hint, data.getGasolineType()));
        }
        // Posted for every non-null result, whether or not the fuel hint was shown.
        EventBus.getDefault().post(new MessageEvent(6));
    }
}

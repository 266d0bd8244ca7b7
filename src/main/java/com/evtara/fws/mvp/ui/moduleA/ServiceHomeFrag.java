/*
 * Runs a service home screen with three parts: a pull-to-refresh list filled by the presenter,
 * first-run dialogs that lead to a location request, and a bottom sheet that offers a phone dial
 * or an in-app customer-service chat. initData sets up the list, requests home data and prepares
 * the chat helper. It shows the first-run dialog only once, guarded by a stored flag. The
 * presenter answers through onServiceHomeInfo and onAuditStatus. A one-shot location fix is
 * written into shared preferences and announced with event 17, which pull-to-refresh also posts.
 * The call sheet opens only after a login check and an audit-status lookup.
 */
package com.evtara.fws.mvp.ui.moduleA;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.mvp.ui.start.LoginActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.xrecycleview.XRecyclerView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceHomeFrag extends BaseFragment<MainPresenter>  implements MainContract.View, ServiceHomeAdapter.CallListener {

    /**
     * Set after each delivery of home data, so the next onResume reloads once and clears it. A
     * resume before any delivery skips the reload.
     */
    public boolean isNeedRefresh;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public RelativeLayout mRlNoData;
    public ServiceHomeAdapter adapter;
    /**
     * Obtained in initKfService. While it is null, the chat button in the call sheet ignores taps.
     */
    public KfStartHelper kfStartHelper;
    /**
     * serviceName, serviceMobile and userUid are refilled from preferences in startChat just
     * before setUserParams reads them, so these empty defaults only matter if setUserParams runs
     * on its own.
     */
    public String serviceName = "";
    public String serviceMobile = "";
    public String userUid = "";

    /**
     * Created lazily inside initLocation's permission callback and torn down in onDestroy. It
     * stays null if location is never granted or if the constructor throws.
     */
    public AMapLocationClient locationClient = null;
    public MyLocationListener mGaodeLocation = new MyLocationListener();
    public AMapLocationClientOption locationOption = null;
    /**
     * Latched true on the first fix that carries a city. The city is stored and event 17 posted
     * once per fragment instance, while later fixes still update the coordinates and address.
     */
    public boolean isGetLocationSuccess;
    /**
     * Fine-location grant as last checked in initData or onResume. The first-run dialog buttons
     * read it when clicked, to decide whether to follow with the location explanation dialog.
     */
    public boolean isGaodeLocation;
    /**
     * Packs serviceName and serviceMobile into a JSON map and hands it to the chat SDK. If put
     * throws a JSONException, it is only printed and the SDK call is skipped.
     */
    public final void setUserParams() {
        //这是客户初始化接入的时候需要设置的客户信息，您可以借此区分不同用户，方便查找
        // 第一步先把信息都准备好，再统一添加
        JSONObject custom_customInfo = new JSONObject();
        JSONObject custom_array = new JSONObject();
        try {

            custom_customInfo.put("示例服务商-android","联系客服");

            custom_customInfo.put("服务商名称",serviceName);
            custom_customInfo.put("服务商手机号",serviceMobile);

            IMChatManager.getInstance().setUserOtherParams("", custom_customInfo, false, custom_array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 定位权限说明弹窗，确认后申请定位
     */
    @SuppressLint("CheckResult")
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        View localDialogBack = View.inflate(getActivity(), R.layout.dialog_location_permission, null);
        builder.setCancelable(true);
        builder.setView(localDialogBack);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Sizing happens after show(), on the shown window's attributes. Width is four fifths of
        // the stored screen width, e.g. 1080 px gives 864 px, and height wraps the content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancel = localDialogBack.findViewById(R.id.tv_cancel);
        TextView tvConfirm = localDialogBack.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Confirm starts the permission request and the location fix; cancel just closes. In this
        // class the dialog is reached only from the first-run dialog.
        tvConfirm.setOnClickListener(v -> {
            initLocation();
            dialog.dismiss();
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the list and adapter must exist before initListener attaches to mRecycler
        // and before loadData's reply calls adapter.setData.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServiceHomeAdapter(getActivity());
        adapter.setCallListener(this);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; onLoadMore is empty.
        mRecycler.setLoadingMoreEnabled(false);
        initListener();
        loadData();
        initKfService();
        //首次进入时弹出说明
        if (!(boolean) SpManager.getInstance(getActivity()).get("is_first_init", false)) {
            SpManager.getInstance(getActivity()).put("is_first_init", true);
            showFirstInitDialog();
        }
        // Set after showFirstInitDialog returns, but its buttons read the field only when clicked,
        // so they see this value.
        isGaodeLocation = PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 首次进入的说明弹窗，关闭后如无定位权限则继续提示
     */
    @SuppressLint("CheckResult")
    public final void showFirstInitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        View localDialogBack = View.inflate(getActivity(), R.layout.dialog_first_init, null);
        builder.setCancelable(true);
        builder.setView(localDialogBack);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancel = localDialogBack.findViewById(R.id.tv_cancel);
        TextView tvQualityControl = localDialogBack.findViewById(R.id.tv_quality_control);
        // Both buttons dismiss the dialog, and each first shows the location dialog when fine
        // location was not granted at the last check.
        tvCancel.setOnClickListener(v -> {
            if (!isGaodeLocation) {
                showLocationPermissionDialog();
            }
            dialog.dismiss();
        });
        tvQualityControl.setOnClickListener(v -> {
            // Opens a fixed page in WebViewActivity with an empty title and isUrl true, then
            // continues exactly like the cancel button.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", "https://h5.service.example/fws/qualityControl");
            ArmsUtils.startActivity(intent);
            if (!isGaodeLocation) {
                showLocationPermissionDialog();
            }
            dialog.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when an earlier delivery armed the flag, and then refreshes isGaodeLocation
        // to the current grant.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            loadData();
            isGaodeLocation = PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onDestroy() {
        // Stops updates and unregisters the listener before destroying the client, then nulls it
        // so a later initLocation builds a fresh one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(mGaodeLocation);
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Also ends any pull-to-refresh in progress, so a message does not leave the spinner
        // running.
        ToastUtils.show(getActivity(), message);
        if (mRecycler != null) {
            mRecycler.refreshComplete();
        }
    }


    public final void loadData() {
        // Sends a fixed city with empty longitude and latitude; the reply arrives through
        // onServiceHomeInfo.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", "杭州");
        params.put("longitude", "");
        params.put("latitude", "");
        mPresenter.loadServiceHomeInfo(params);
    }

    /**
     * 获取定位
     */
    public final void initLocation() {
        // Asks for both fine and coarse location. Only when all are granted does it build or reuse
        // the client, listener and option, then start a single high-accuracy fix with mock
        // locations disabled. A denial changes nothing, and a throwing client constructor returns
        // before anything starts.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Reused across calls, so confirming the dialog again does not create a
                        // second client.
                        if (locationClient == null) {
                            try {
                                locationClient = new AMapLocationClient(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        if (mGaodeLocation == null) {
                            mGaodeLocation = new MyLocationListener();
                        }
                        locationClient.setLocationListener(mGaodeLocation);//设置定位监听
                        if (null == locationOption) {
                            locationOption = new AMapLocationClientOption();
                        }
                        locationOption.setMockEnable(false);
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        locationOption.setOnceLocation(true);

                        locationClient.setLocationOption(locationOption);//设置定位参数
                        locationClient.startLocation();//启动定位

                    }
                });
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which loadData and onCallClick dereference, so injection has to come
        // before either runs.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_home, container, false);
    }

    /**
     * Full-width sheet pinned to the bottom. tag is the audit value: 1 hides the chat entry, and
     * any other value shows it.
     */
    public final void showCallDialog(int tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        View localDialogBack = View.inflate(getActivity(), R.layout.view_call_dialog, null);
        builder.setCancelable(true);
        builder.setView(localDialogBack);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        window.setWindowAnimations(R.style.BottomAnimation);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCall = localDialogBack.findViewById(R.id.tv_call);
        TextView tvCusterService = localDialogBack.findViewById(R.id.tv_custer_service);
        TextView tvCancel = localDialogBack.findViewById(R.id.tv_cancel);
        tvCusterService.setVisibility(tag==1? View.GONE : View.VISIBLE);
        // The label and the tel: URI read the same string resource, so one edit updates both.
        tvCall.setText(String.format("呼叫 %s", getResources().getString(R.string.app_chefu_moble)));
        tvCall.setOnClickListener(v -> {
            // Rapid repeat taps on the same view id are dropped.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // The dial intent runs only inside PermissionHelper's granted callback, while the
            // sheet is dismissed right away either way. ACTION_DIAL opens the dialer with the
            // number filled in rather than placing the call.
            PermissionHelper.requestPhone(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + getResources().getString(R.string.app_chefu_moble)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            });

            dialog.dismiss();
        });


        tvCusterService.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // With no helper, the tap is ignored and the sheet stays open.
            if (kfStartHelper == null) {
                return;
            }
            startChat(kfStartHelper);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 下拉刷新监听
     */
    public final void initListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Posts event 17 before reloading, the same code the location listener posts when
                // it first learns the city.
                EventBus.getDefault().post(new MessageEvent(17));
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Handles each fix from the client and acts only on a non-null result with error code zero.
     * With a city, it stores "latitude,longitude" and, the first time only, the city and event 17.
     */
    public class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    if (!TextUtils.isEmpty(amapLocation.getCity())) {
                        // Every 市 character is removed and the result trimmed, e.g. 杭州市 becomes
                        // 杭州.
                        String city = amapLocation.getCity().replace("市", "").trim();
                        // Overwritten on each fix that has a city, as latitude then longitude
                        // joined by a comma.
                        SpManager.getInstance(getActivity())
                                .put("location_location", amapLocation.getLatitude() + "," + amapLocation.getLongitude());
                        //获取城市信息
                        if (!isGetLocationSuccess) {
                            isGetLocationSuccess = true;
                            SpManager.getInstance(getActivity()).put("location_city", city);
                            EventBus.getDefault().post(new MessageEvent(17));
                        }
                    }
                    //获取定位地址详情
                    if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                        SpManager.getInstance(getActivity()).put("location_address", amapLocation.getAddress().trim());
                    }
                }
            }
        }
    }
    /**
     * 初始化客服
     */
    public final void initKfService() {
        // Fetches the shared chat helper and selects the SDK's request base before any chat can
        // start.
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    public static ServiceHomeFrag newInstance(String type) {
        return new ServiceHomeFrag();
    }

    /**
     * 进入即时通讯页面
     */
    public final void startChat(KfStartHelper kfStartHelper) {
        // Refills the fields from preferences, then calls setUserParams, which reads them, before
        // opening the chat. The display name is name--uid: "Shop" with uid 42 gives "Shop--42",
        // and with nothing stored the defaults give "--0".
        userUid = SpManager.getInstance(getActivity()).get("USER_UID", 0) + "";
        serviceName = SpManager.getInstance(getActivity()).get("USER_NAME", "") + "--" + userUid;
        serviceMobile = (String) SpManager.getInstance(getActivity()).get("USER_MOBILE", "");
        setUserParams();
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", serviceName,
                userUid);
    }

    @Override
    public void onCallClick() {
        // A user who is not logged in goes to login and sees no sheet. Otherwise the audit status
        // is fetched, and the sheet opens from onAuditStatus.
        if (!(boolean) SpManager.getInstance(mContext).get("IS_LOGIN_", false)) {
            ArmsUtils.startActivity(LoginActivity.class);
            return;
        }
        mPresenter.loadAuditStatus("fws_android_audit_status");
    }

    @Override
    public void onServiceHomeInfo(ServiceHomeInfoBean data) {
        // A null payload leaves the list, the refresh flag and the spinner as they were.
        if (data == null) {
            return;
        }
        // Arms isNeedRefresh so the next onResume reloads.
        adapter.setData(data.getCarousel(), data.getDiscoverList());
        isNeedRefresh = true;
        if (mRecycler != null) {
            mRecycler.refreshComplete();
        }
    }

    @Override
    public void onAuditStatus(AuditStatusBean data) {
        // Hands the audit value straight to showCallDialog, where 1 hides the chat entry.
        int tag = data.getValue();
        showCallDialog(tag);
    }

}

/*
 * Drives the "mine" tab: it shows the signed-in user's profile, balance and a pending-order badge,
 * and routes taps on its rows to other screens, a contact dialog or an e-signed contract.
 * MainPresenter does the loading, and results come back through the MainContract.View callbacks,
 * which fill the views and fields such as contractUrl, qiniuToken and avatarUrl. An avatar change
 * runs as permission request, then image picker, then onActivityResult, then upload with the
 * cached token, then presenter save, then showAvatarSaved. Order counts arrive as EventBus
 * MessageEvents and update a badge on mLayoutOrder. onResume uses the loaded flag and the previous
 * isLogin value to decide what to reload.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.belretra.esignsdk.EsignSdk;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.SubscribeCountBean;
import com.evtara.fws.mvp.model.entity.UserInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.cheerB.SettingActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.QBadgeView;

/*
 * 功能: "我的"tab页面
 */
public class MineFrag extends BaseFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.mIvAvatar)
    public CircleImageView mIvAvatar;
    @BindView(R.id.mTvName)
    public TextView mTvName;
    @BindView(R.id.mTvMobile)
    public TextView mTvMobile;
    @BindView(R.id.mTvAmount)
    public TextView mTvAmount;
    @BindView(R.id.mLayoutOrder)
    public LinearLayout mLayoutOrder;

    /**
     * Created lazily by updateOrderBadge on the first count change; it stays null until then.
     */
    public QBadgeView badgeView;
    /**
     * Set true only by an order event that finds badgeView already created, so the first badge
     * update binds the view and later updates only change the number.
     */
    public boolean badgeReady;

    /**
     * Holds the single path handed to the uploader; uploadAvatar clears it before each add, so it
     * never grows past one entry.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();

    /**
     * Set from the first uploaded URL and read again by showAvatarSaved, so it must not change
     * between the upload and the save callback.
     */
    public String avatarUrl;
    /**
     * Stays null until getQiNiuResult runs; uploads started before then pass null to the uploader.
     */
    public String qiniuToken;

    /**
     * Cached copy of the "IS_LOGIN_" preference; onResume compares the old and new values to
     * detect a fresh login.
     */
    public boolean isLogin;

    /**
     * Last count drawn on the badge, starting at 0, so an event carrying 0 before any change draws
     * no badge.
     */
    public int orderCount;

    /**
     * Returns a fragment with no arguments bundle set.
     */
    public static MineFrag newInstance(String param) {
        MineFrag fragment = new MineFrag();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }


    // 是否已经加载完所有数据
    public boolean loaded = false;
    // 客服系统开始会话结果数据对象
    public KfStartHelper kfHelper;
    // 联系客服用的参数
    public String serviceName = "", serviceMobile = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The stored flag defaults to false, so a first launch with no saved value skips every
        // presenter request below.
        isLogin = (Boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin) {
            mPresenter.loadUserInfo();
            mPresenter.loadSubscribeCount();
            // Fetches the upload token now so an avatar upload later has one ready.
            requestUserInfo();
        }
        // 初始化客服系统
        initCustomerService();
        // 初始化电子签约
        EsignSdk.getInstance().init("YOUR_ESIGN_APP_ID", "YOUR_ESIGN_LICENSE");
        //账户余额：提现
        mTvAmount.setOnClickListener(v -> ArmsUtils.startActivity(WithDrawActivity.class));
    }

    /**
     * Dispatches taps by view id after the double-click guard.
     */
    public void onViewClicked(View view) {
        //防止快速多次点击导致重复执行
        if (AntiShake.isDoubleClick(view.getId())) {
            // A repeat tap on the same id inside the guard's window is dropped, so a screen is not
            // opened twice.
            return;
        }
        switch (view.getId()) {
            //设置
            case R.id.mLayoutSetting:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            //我的服务单
            case R.id.mLayoutServiceOrder:
                ArmsUtils.startActivity(ServiceOrderActivity.class);
                break;
            case R.id.mLayoutMyAccounts:
                ArmsUtils.startActivity(ModifyPhoneActivity.class);
                break;
            //设置头像
            case R.id.mIvAvatar:
                openImagePicker();
                break;
            //我的优惠券
            case R.id.mLayoutMyCoupons:
                ArmsUtils.startActivity(CouponsActivity.class);
                break;
            //我的评价
            case R.id.mLayoutMyComments:
                ArmsUtils.startActivity(CommentsActivity.class);
                break;
            //分享码
            case R.id.mLayoutShareCode:
                ArmsUtils.startActivity(ShareCodeActivity.class);
                break;
            //添加账户
            case R.id.mLayoutAddAccount:
                ArmsUtils.startActivity(AddAccountManagerActivity.class);
                break;
            //身份审核
            case R.id.mLayoutAuditStatus:
                // The audit-status result arrives in showAuditStatus, which opens the contact
                // dialog with its value.
                mPresenter.loadAuditStatus("fws_android_audit_status");
                break;
            case R.id.mLayoutEarnest:
                ArmsUtils.startActivity(MyEarnestActivity.class);
                break;
            case R.id.mLayoutContract:
                // contractUrl is filled only by showUserInfo, so before user info loads this
                // branch shows the "no contract" toast.
                if (!TextUtils.isEmpty(contractUrl)) {
                    requestContractPermissions();
                    openContract(contractUrl);
                } else {
                    ToastUtils.show(getActivity(), "暂无合同");
                }
                break;
            //银行卡
            case R.id.mLayoutBank:
                ArmsUtils.startActivity(BankListActivity.class);
                break;
            case R.id.mLayoutInviteEarning:
                ArmsUtils.startActivity(InviteEarningActivity.class);
                break;
            default:
                break;
        }
    }

    public String contractUrl;

    /**
     * 初始化客服系统
     */
    public final void initCustomerService() {
        kfHelper = KfStartHelper.getInstance();

        //配置请求地址信息
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * 显示用户信息
     *
     * @param bean
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        //显示头像
        if (!TextUtils.isEmpty(bean.getAvatar()) && TTUtil.isUrl(bean.getAvatar())) {
            // The avatar is loaded only when it is non-empty and TTUtil treats it as a URL;
            // otherwise the current image stays.
            GlideUtil.showImage(getActivity(), bean.getAvatar(), mIvAvatar, R.mipmap.icon_default_logo);
        }
        //显示昵称
        if (!TextUtils.isEmpty(bean.getName())) {
            mTvName.setText(bean.getName());
            // The name is also saved under "USER_NAME", which startKfChat later reads to build the
            // support session name.
            SpManager.getInstance(getActivity()).put("USER_NAME", bean.getName());
        }
        //显示手机号码
        if (!TextUtils.isEmpty(bean.getMobile())) {
            mTvMobile.setText(TTUtil.maskPhone(bean.getMobile()));
        }
        //显示余额
        mTvAmount.setText(TTUtil.formatPrice(bean.getTotalBalance()));
        // Overwritten on every user-info load, including with an empty or null value, which turns
        // the contract row into the toast branch.
        contractUrl = bean.getElectronicContractUrl();
    }

    @Override
    public void showAuditStatus(AuditStatusBean bean) {
        showCallDialog(bean.getValue());
    }

    /**
     * 把预约数量通过EventBus发出
     *
     * @param bean
     */
    @Override
    public void showSubscribeCount(SubscribeCountBean bean) {
        // Posts with data 20 and the count as code; orderNum on this fragment receives the same
        // event and handles data 20.
        EventBus.getDefault().post(new MessageEvent(20, bean.getSubscribeCount()));
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        qiniuToken = bean.getToken();
    }

    /**
     * 上传头像到七牛
     *
     * @param token 七牛token
     */
    public final void uploadAvatarToQiniu(String token) {
        // Uploads the one path in picturePaths; the callbacks run after the picker has returned.
        QiniuCloudUtil.getInstance().uploadImages(picturePaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> urls) {
                // Only the first returned URL is used, matching the one-image selection mode.
                avatarUrl = urls.get(0);
                mPresenter.updateAvatar(avatarUrl);
            }

            @Override
            public void onFail() {
                // A failure fetches a new token for the next attempt; the upload itself is not
                // retried here.
                mPresenter.loadQiniuToken();
            }
        });
    }

    /**
     * 显示头像保存成功
     *
     * @param bean
     */
    @Override
    public void showAvatarSaved(BaseResponse bean) {
        // Reloads the image from avatarUrl rather than the response, falling back to the default
        // logo on error.
        GlideUtil.showImage(getActivity(), avatarUrl, mIvAvatar, R.mipmap.icon_default_logo);
    }

    /**
     * EventBus传递数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void orderNum(MessageEvent event) {
        // The event's data is read as the kind of event and getCode as the count; a non-Integer
        // data value would throw here.
        int code = (Integer) event.getData();
        if (code == 20) {
            if (badgeView != null) {
                // On the first event badgeView is still null, so badgeReady stays false and
                // updateOrderBadge binds the badge; the second event finds it created and sets the
                // flag.
                badgeReady = true;
            }
            int newCount = event.getCode();
            // Example: orderCount 0 and an event with code 3 draw the badge and store 3; a later
            // event with 3 is ignored.
            if (newCount != orderCount) {
                updateOrderBadge(newCount);
                orderCount = newCount;
            }
        }
        // Data 21 only triggers a count reload for a logged-in user; the result returns through
        // showSubscribeCount as a data-20 event.
        if (code == 21 && isLogin) {
            // 刷新订单数量
            mPresenter.loadSubscribeCount();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        boolean wasLogin = isLogin;
        // Example: logged out on the last resume and logged in now, so wasLogin is false and
        // isLogin true, and a token fetch runs.
        isLogin = (Boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin && !wasLogin) {
            requestUserInfo();
        }
        // loaded becomes true only in hideLoading, so the first resume before any request finishes
        // does not issue duplicate loads.
        if (loaded && isLogin) {
            mPresenter.loadUserInfo();
            mPresenter.loadSubscribeCount();
        }
    }

    /**
     * 查看电子签名
     *
     * @param url 合同地址
     */
    public final void openContract(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The H5 contract page opens only when all three permissions are granted; any denial
            // leaves the tap with no visible result.
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        // Casts the host to MainActivity, so this works only while the fragment
                        // sits in that activity.
                        EsignSdk.getInstance().startH5Activity((MainActivity) getActivity(), url);
                    }
                }
            });
        }
    }

    // ------------------------------------- 拨打电话 -----------------------------------------

    public final void showCallDialog(int type) {
        // Builds a bottom sheet–style dialog; type 1 hides the online-support option.
        AlertDialog.Builder bottomDialog = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.custom_call_kf_phone_dialog, null);
        bottomDialog.setCancelable(true);
        bottomDialog.setView(view);
        Dialog callPhoneDialog = bottomDialog.create();
        callPhoneDialog.setCanceledOnTouchOutside(true);
        // Window gravity, animation and size are applied after show(), on the window the dialog
        // has created.
        callPhoneDialog.show();
        Window window = callPhoneDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_menu_animStyle); // 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度尽可能大
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度根据内容的大小来定
        callPhoneDialog.getWindow().setAttributes(wl);

        TextView tvCall = view.findViewById(R.id.tv_call_phone);
        TextView tvCallKf = view.findViewById(R.id.tv_call_kf);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCallKf.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        // The same R.string.contact_phone value is shown on the button and dialed below, so both
        // stay in step.
        tvCall.setText(String.format("呼叫 %s", getResources().getString(R.string.contact_phone)));
        tvCall.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // The dialer opens only after the phone permission callback; ACTION_DIAL puts the
            // number in the dialer without calling it.
            PermissionHelper.requestPhone(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + getResources().getString(R.string.contact_phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            });
            // Dismisses at once, without waiting for the permission result.
            callPhoneDialog.dismiss();
        });


        // 在线客服
        tvCallKf.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // kfHelper is set in initData through initCustomerService, so a null here means setup
            // has not run and the tap is ignored.
            if (kfHelper == null) {
                return;
            }
            startKfChat(kfHelper);
            callPhoneDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            callPhoneDialog.dismiss();
        });
    }

    public String userUid = "";

    /**
     * 进入客服聊天界面
     *
     * @param startHelper kf start helper
     */
    public final void startKfChat(KfStartHelper startHelper) {

        // Example: stored uid 42 becomes "42"; with USER_NAME "Li" the session name below is
        // "Li--42".
        userUid = ((Integer) SpManager.getInstance(getActivity()).get("USER_UID", 0)).intValue() + "";
        serviceName = String.format("%s--%s", SpManager.getInstance(getActivity()).get("USER_NAME", ""), userUid);
        serviceMobile = (String) SpManager.getInstance(getActivity()).get("USER_MOBILE", "");

        // Must run after serviceName and serviceMobile are refreshed above, since it copies them
        // into the chat parameters.
        setChatUserParams();

        // 这里填写您公司在系统中的id
        String companyId = "YOUR_KF_ACCESS_ID";

        // Starts the chat with the uid string as the user id, so a user with no stored uid joins
        // as "0".
        startHelper.initSdkChat(companyId, serviceName, userUid);
    }


    /**
     * 联系客服前，先设置一些相关参数
     */
    public final void setChatUserParams() {
        try {
            JSONObject params = new JSONObject();
            params.put("替替服务商-android", "联系客服");
            params.put("服务商名称", serviceName);
            params.put("服务商手机号", serviceMobile);
            JSONObject params2 = new JSONObject();
            // Sends the three labelled fields with an empty first argument and an empty second
            // object; a JSONException only prints a stack trace.
            IMChatManager.getInstance().setUserOtherParams("", params, false, params2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // --------------------------- 显示mvp结果 -------------------------------

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // The framework calls this when a request finishes; onResume uses the flag to allow
        // reloads.
        loaded = true;
    }

    /**
     * 显示信息
     *
     * @param message 信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }

    /**
     * 注入依赖
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // Injection fills mPresenter, which initData, onResume and the click handlers all call.
        builder.build().inject(this);
    }


    public final void requestContractPermissions() {
        String perms[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        String desc = "查看签署合同需要以下权限，请允许";
        // Request code 0 with the rationale text; the grant result is not awaited before
        // openContract runs.
        EasyPermissions.requestPermissions(this, desc, 0, perms);
    }

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        PermissionHelper.requestStorage(() -> {
            // Single image from the gallery or camera; request code 1 must match the case in
            // onActivityResult.
            PictureSelector.create(MineFrag.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isDragFrame(true)// 是否可拖动裁剪框(固定)
                    .compress(true)// 是否压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);//结果回调onActivityResult code
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        List<LocalMedia> selectList = new ArrayList<>();

        // Cancelled or failed picks return early, so no upload happens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //头像选择
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Only media flagged as compressed are uploaded, using the compressed
                        // path; others are skipped.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                            uploadAvatar(path);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 上传头像
     *
     * @param imagePath
     */
    public final void uploadAvatar(String imagePath) {
        // Clearing first keeps exactly one path, so the first URL from the uploader belongs to
        // this image.
        picturePaths.clear();
        picturePaths.add(imagePath);
        //使用七牛token上传
        uploadAvatarToQiniu(qiniuToken);
    }

    public final void requestUserInfo() {
        // The token comes back through getQiNiuResult, which caches it in qiniuToken.
        mPresenter.loadQiniuToken();
    }

    //显示未读消息
    public final void updateOrderBadge(int newValue) {
        if (badgeView == null) {
            badgeView = new QBadgeView(getActivity());
        }
        // Once bound, only the number changes; a count of 0 is passed through as-is.
        if (badgeReady) {
            badgeView.setBadgeNumber(newValue);
        } else {
            // The first binding waits for mLayoutOrder, so a null layout skips both styling and
            // binding.
            if (mLayoutOrder != null) {


                // Places the badge at the end of the order row, centered vertically, 12 dp in from
                // the edge, with a solid color and no shadow.
                badgeView
                        .setBadgeNumber(newValue)
                        .setGravityOffset(DensityUtil.dpToPx(12.0F), 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                        .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                        .setShowShadow(false)
                        .bindTarget(mLayoutOrder);
            }
        }
    }
}

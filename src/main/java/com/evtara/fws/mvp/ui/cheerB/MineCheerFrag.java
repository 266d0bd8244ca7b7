/*
 * Drives the avatar change on the profile tab. A tap on the avatar asks for camera and storage
 * permissions and opens a single-image picker; the chosen file is then uploaded to Qiniu with the
 * token last stored by getQiNiuResult. onImageUploaded keeps the first returned URL in avatarUrl
 * and passes it to the presenter, and showAvatarUpdate loads that same URL into the avatar view.
 * The stored login flag decides whether the token and user info are requested at all. onResume
 * requests the token again after a change to logged in, and reloads user info once a loading cycle
 * has ended. The fields qiNiuToken, avatarUrl and selectedPaths carry state between these
 * asynchronous steps.
 */
package com.evtara.fws.mvp.ui.cheerB;

import android.Manifest;
import android.app.Activity;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AccountListBean;
import com.evtara.fws.mvp.model.entity.ApplyCashBean;
import com.evtara.fws.mvp.model.entity.ArtisanBean;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.model.entity.BalanceRecordListBean;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarInfoBean;
import com.evtara.fws.mvp.model.entity.CarefreeDetailBean;
import com.evtara.fws.mvp.model.entity.CarefreePriceBean;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.model.entity.CommentsDetailBean;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.mvp.model.entity.ContractDetailBean;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.mvp.model.entity.CouponsDetailBean;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.mvp.model.entity.EarnestBean;
import com.evtara.fws.mvp.model.entity.EarnestDetailBean;
import com.evtara.fws.mvp.model.entity.EarnestPayBean;
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.mvp.model.entity.InitWithDrawBean;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;
import com.evtara.fws.mvp.model.entity.MsgListBean;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.mvp.model.entity.OrderListBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.RecordDetailBean;
import com.evtara.fws.mvp.model.entity.ScanCouponInfoBean;
import com.evtara.fws.mvp.model.entity.ScanCouponsBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.model.entity.ServiceShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.model.entity.SubscribeCountBean;
import com.evtara.fws.mvp.model.entity.SwitchAccountBean;
import com.evtara.fws.mvp.model.entity.UserInfoBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import app.arms.mvp.view.LoadingHelper;

import app.mvp.result.MainViewBinder;
import app.listener.minecheer.MineCheerPicListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab showing the avatar, name and masked phone, with entries to settings and orders. It
 * implements the whole MainContract.View, but handles only the avatar, user info, token, loading
 * and message callbacks itself. All other callbacks go to MainViewBinder.
 */
public class MineCheerFrag extends BaseFragment<MainPresenter> implements MainContract.View {


    /**
     * Set to true by the first hideLoading and never reset in this class. Until then onResume
     * skips the user-info reload; afterwards every onResume while logged in reloads it.
     */
    public boolean loadingDismissed = false;
    /**
     * Copy of the IS_LOGIN_ flag from SpManager, read in initData and again on every onResume.
     */
    public boolean isLogin;

    /**
     * Paths handed to the upload. setSelectedPath clears the list first, so it holds only the
     * latest picked file.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();


    /**
     * Set by MineCheerFrag_ViewBinding; the avatar view is also the click target that starts the
     * picker.
     */
    public CircleImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvPhone;

    /**
     * Returns a new fragment with no arguments attached.
     */
    public static MineCheerFrag newInstance(String info) {
        MineCheerFrag fragment = new MineCheerFrag();
        return fragment;
    }


    /**
     * Builds the Dagger component with this fragment as the view and injects it. This supplies the
     * mPresenter that initData, onResume and the avatar steps call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the view fields above are set by MineCheerFrag_ViewBinding
        // once it is bound to this view.
        return inflater.inflate(R.layout.fragment_mine_cheer, container, false);
    }


    /**
     * Written only by getQiNiuResult. An upload uses whatever value this field holds at the moment
     * a file is picked.
     */
    public String qiNiuToken;

    /**
     * Replaces the selection with the one given path and starts its upload right away.
     */
    private void setSelectedPath(String path) {

        selectedPaths.clear();
        selectedPaths.add(path);

        uploadImage(qiNiuToken);

    }

    /**
     * Uploads every path in selectedPaths with the given token; the outcome goes to a
     * MineCheerPicListener that holds this fragment.
     */
    private void uploadImage(String token) {

        QiniuCloudUtil.getInstance().uploadImages(selectedPaths, token,
                new MineCheerPicListener(this));
    }

    /**
     * The picker opens only if all three permissions are granted. Any refusal ends the flow
     * silently, with no message to the user.
     */
    private void openImagePicker() {

        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {

                    if (allGranted) {

                        // Request code 1 is the value onActivityResult checks for. The picker
                        // allows one image, offers a camera entry, shows thumbnails in three
                        // columns and compresses images above the given minimum size.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .isCamera(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(3)
                                .previewImage(true)
                                .isDragFrame(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(1);
                    }
                });
    }

    /**
     * URL of the last uploaded avatar. It is written by onImageUploaded and read back by
     * showAvatarUpdate to load the new image.
     */
    public String avatarUrl;

    @Override
    public void hideLoading() {

        // Set before hiding, so a later onResume knows that at least one loading cycle has
        // finished.
        loadingDismissed = true;
        LoadingHelper.hideLoading(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // With no stored flag the default false applies, and neither user info nor the token is
        // requested.
        isLogin = (boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin) {
            mPresenter.loadUserInfo();
            requestData();
        }


    }

    @Override
    public void onResume() {

        super.onResume();
        // Keeping the old value means the token is requested only on a change to logged in. For
        // example, false in initData and true on a later resume triggers one request; true on both
        // triggers none.
        boolean wasLogin = isLogin;
        isLogin = (boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin && !wasLogin) {
            requestData();
        }
        //已登录且加载结束后刷新用户信息
        if (loadingDismissed && isLogin) {
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        List<String> mPaths = new ArrayList<>();

        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            mPaths.clear();

            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Each item starts its own upload. With single selection this is at most
            // one upload per pick.
            for (LocalMedia media : medias) {

                // Items without a compressed file are uploaded from their original path.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();

                mPaths.add(path);
                setSelectedPath(path);
            }
        }
    }

    /**
     * 查询七牛云token
     */
    private void requestData() {
        //七牛token
        mPresenter.loadQiniuToken();
    }

    @Override
    public void getQiNiuResult(final QiNiuTokenBean result) {

        // Only stores the token for later uploads; nothing is uploaded here.
        qiNiuToken = result.getToken();
    }

    /**
     * 获取七牛云图片地址
     */
    public void onImageUploaded(List<String> paths) {

        // Only the first URL is used, and an empty list throws IndexOutOfBoundsException.
        avatarUrl = paths.get(0);
        mPresenter.updateAvatar(avatarUrl);
    }

    /**
     * 显示图像上传结果
     */
    @Override
    public void showAvatarUpdate(final BaseResponse result) {

        // The response body is not read. The avatar is loaded from avatarUrl, with the default
        // head image passed to GlideUtil.
        GlideUtil.showImage(getActivity(), avatarUrl, mIvAvatar, R.mipmap.ic_head_default);
    }


    @Override
    public void showUserInfo(final UserInfoBean result) {

        // Each field is applied only when present, and the avatar only when TTUtil.isUrl accepts
        // it. A missing value leaves whatever the view already shows.
        if (!TextUtils.isEmpty(result.getAvatar()) && TTUtil.isUrl(result.getAvatar())) {

            GlideUtil.showImage(getActivity(), result.getAvatar(), mIvAvatar, R.mipmap.ic_head_default);
        }

        if (!TextUtils.isEmpty(result.getName())) {

            mTvName.setText(result.getName());
        }

        if (!TextUtils.isEmpty(result.getMobile())) {

            // The phone view only ever receives the form returned by TTUtil.maskPhone, not the raw
            // number.
            mTvPhone.setText(TTUtil.maskPhone(result.getMobile()));
        }
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean homeSwitchBean) {
        MainViewBinder.showHomeSwitch(this, homeSwitchBean);
    }

    @Override
    public void showCheerHome(CheerHomeBean result) {
        MainViewBinder.showCheerHome(this, result);
    }

    @Override
    public void showSubscribeCount(final SubscribeCountBean result) {
        MainViewBinder.showSubscribeCount(this, result);
    }

    public void onViewClicked(View view) {

        // Returns early when AntiShake.isDoubleClick flags this view id. This check comes on top
        // of the debouncing listener installed by the binding class.
        if (AntiShake.isDoubleClick(view.getId()))
            return;

        // Ids other than these three cases do nothing.
        switch (view.getId()) {


            case R.id.mIvAvatar:
                openImagePicker();

                break;

            case R.id.mIvSetting://设置
                ArmsUtils.startActivity(SettingActivity.class);
                break;

            case R.id.mLlOrder://订单

                //我的订单
                Intent intent1 = new Intent(getActivity(), CheerOrderActivity.class);
                // The type is stored as the String "1", so it must be read back as a String extra,
                // not an int.
                intent1.putExtra("type", "1");
                ArmsUtils.startActivity(intent1);

                break;
        }
    }

    @Override
    public void getOldVerifyResult(final BaseResponse result) {
        // Every BaseResponse callback in this class except showAvatarUpdate ends in
        // MainViewBinder.handleResponse, so a change there affects all of them at once.
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getCodeResult(final VerificationCodeBean result) {
        MainViewBinder.showVerificationCode(this, result);
    }

    @Override
    public void getNewVerifyResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void getDeleteBankResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getAddBankResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getSupportBankListResult(final BankListSupportBean result) {
        MainViewBinder.showBankListSupport(this, result);
    }

    @Override
    public void getSwitchAccountResult(final SwitchAccountBean result) {
        MainViewBinder.showSwitchAccount(this, result);
    }

    @Override
    public void getApplyWithdrawalResult(final ApplyCashBean result) {
        // Callback and binder names do not always match; here getApplyWithdrawalResult goes to
        // showApplyCash. The parameter type is the reliable link between the two.
        MainViewBinder.showApplyCash(this, result);
    }

    @Override
    public void getBankListResult(final BankListBean result) {
        MainViewBinder.showBankList(this, result);
    }

    @Override
    public void showBalanceRecords(final BalanceRecordListBean result) {
        MainViewBinder.showBalanceRecordList(this, result);
    }

    @Override
    public void getAccountListResult(final AccountListBean result) {
        MainViewBinder.showAccountList(this, result);
    }

    @Override
    public void getManagerListResult(final ManagerAccountBean result) {
        MainViewBinder.showManagerAccount(this, result);
    }


    @Override
    public void getReplyCommentsResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void getScanCouponsResult(final ScanCouponsBean result) {
        MainViewBinder.showScanCoupons(this, result);
    }


    @Override
    public void getWithDrawInfoResult(final WithDrawInfoBean result) {
        MainViewBinder.showWithDrawInfo(this, result);
    }

    @Override
    public void getWithDrawResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getInitWithDrawResult(final InitWithDrawBean result) {
        MainViewBinder.showInitWithDraw(this, result);
    }

    @Override
    public void getInviteCodeResult(final InviteCodeBean result) {
        MainViewBinder.showInviteCode(this, result);
    }

    @Override
    public void getWithDrawListResult(final WithDrawListBean result) {
        MainViewBinder.showWithDrawList(this, result);
    }

    @Override
    public void getInviteListResult(final InviteListBean result) {
        MainViewBinder.showInviteList(this, result);
    }


    @Override
    public void getCouponsDetailResult(final CouponsDetailBean result) {
        MainViewBinder.showCouponsDetail(this, result);
    }

    @Override
    public void showArtisan(final ArtisanBean result) {
        MainViewBinder.showArtisan(this, result);
    }

    @Override
    public void getShopsListResult(final ShopsListBean result) {
        MainViewBinder.showShopsList(this, result);
    }

    @Override
    public void getVersionResult(final VersionBean result) {
        MainViewBinder.showVersion(this, result);
    }


    @Override
    public void getEarnestResult(final EarnestBean result) {
        MainViewBinder.showEarnest(this, result);
    }


    @Override
    public void showAuditStatus(final AuditStatusBean result) {
        MainViewBinder.showAuditStatus(this, result);
    }



    @Override
    public void getContractResult(final ContractDetailBean result) {
        MainViewBinder.showContractDetail(this, result);
    }

    @Override
    public void getEarnestDetailResult(final EarnestDetailBean result) {
        MainViewBinder.showEarnestDetail(this, result);
    }


    @Override
    public void getSubmitCheckResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getNewsTopResult(final NoticeListBean result) {
        MainViewBinder.showNoticeList(this, result);
    }

    @Override
    public void showCarefreePrice(final CarefreePriceBean result) {
        MainViewBinder.showCarefreePrice(this, result);
    }

    @Override
    public void getServiceListResult(final CheerOrderListBean result) {
        // CheerOrderListBean is the type whose page item details CheerOrderAdapter displays.
        MainViewBinder.showCheerOrderList(this, result);
    }

    @Override
    public void getBalanceRecordDetailResult(final RecordDetailBean result) {
        MainViewBinder.showRecordDetail(this, result);
    }

    @Override
    public void showCarInfo(final CarInfoBean result) {
        MainViewBinder.showCarInfo(this, result);
    }

    @Override
    public void showShopInfo(final ShopInfoBean result) {
        MainViewBinder.showShopInfo(this, result);
    }

    @Override
    public void getEarnestPayResult(final EarnestPayBean result) {
        MainViewBinder.showEarnestPay(this, result);
    }

    @Override
    public void getAuthJudgeResult(final AuthJudgeBean result) {
        MainViewBinder.showAuthJudge(this, result);
    }

    @Override
    public void getLogOutResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getCommentListResult(final CommentsListBean result) {
        MainViewBinder.showCommentsList(this, result);
    }


    @Override
    public void getServiceShopDetailResult(final ServiceShopDetailBean result) {
        MainViewBinder.showServiceShopDetail(this, result);
    }

    @Override
    public void getCommentsDetailResult(final CommentsDetailBean result) {
        MainViewBinder.showCommentsDetail(this, result);
    }

    @Override
    public void getSubmitInfoResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getSubmitInfoShowResult(final SubmitServiceBean result) {
        MainViewBinder.showSubmitService(this, result);
    }

    @Override
    public void getShopDetailResult(final ShopDetailBean result) {
        MainViewBinder.showShopDetail(this, result);
    }

    @Override
    public void getMsgListResult(final MsgListBean result) {
        MainViewBinder.showMsgList(this, result);
    }


    @Override
    public void getOrderDetailResult(final CarefreeDetailBean result) {
        // Another name mismatch: the order-detail callback carries a CarefreeDetailBean to
        // showCarefreeDetail.
        MainViewBinder.showCarefreeDetail(this, result);
    }

    @Override
    public void getSubmitServiceResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void getScanCouponInfo(final ScanCouponInfoBean result) {
        MainViewBinder.showScanCouponInfo(this, result);
    }


    @Override
    public void getSgListResult(final CountsSgListBean result) {
        MainViewBinder.showCountsSgList(this, result);
    }

    @Override
    public void getFinishServiceResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }

    @Override
    public void getContractPostResult(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void getCouponsListResult(final CouponsListBean result) {
        MainViewBinder.showCouponsList(this, result);
    }

    @Override
    public void getOrderListResult(final OrderListBean result) {
        MainViewBinder.showOrderList(this, result);
    }


    @Override
    public void showResponse(final BaseResponse result) {
        // Both generic response callbacks take the same shared path as the specific BaseResponse
        // callbacks above.
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void showCommonResponse(final BaseResponse result) {
        MainViewBinder.handleResponse(this, result);
    }


    @Override
    public void showCounts(CountsBean countsBean) {
        MainViewBinder.showCounts(this, countsBean);
    }

    @Override
    public void showServiceHomeInfo(final ServiceHomeInfoBean result) {

        //显示服务信息
        MainViewBinder.showServiceHomeInfo(this, result);
    }


    @Override
    public void showMessage(@NonNull String message) {

        // Messages appear as toasts against the host activity.
        ToastUtils.show(getActivity(), message);
    }


    @Override
    public void showLoading() {

        // Loading is shown through LoadingHelper; hideLoading closes it again.
        LoadingHelper.showLoading(this);
    }

}

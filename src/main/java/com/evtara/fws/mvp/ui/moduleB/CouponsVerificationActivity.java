/*
 * Lets a user verify a scanned coupon by taking one photo, uploading it to Qiniu cloud storage and
 * submitting the resulting URL with the coupon number. initData reads couponNum from the intent
 * and asks the presenter for the coupon details and an upload token; getScanCouponInfo then builds
 * the prompt title and getQiNiuResult stores the token. Tapping the upload image requests
 * permissions and opens the camera, onActivityResult hands each compressed photo to
 * onPictureSelected, and uploadPicture stores the returned URL in usePicList. Tapping submit sends
 * couponNum and usePicList through the presenter, and getScanCouponsResult opens CouponsActivity
 * and closes this screen. The submitting flag, cleared by hideLoading and showMessage, stops a
 * second submit from starting while one is pending.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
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
import com.evtara.fws.mvp.ui.moduleD.CouponsActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view for MainPresenter; most of the contract's many result callbacks are
 * overridden below only to forward to the interface defaults.
 */
public class CouponsVerificationActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Assigned by CouponsVerificationActivity_ViewBinding; mTvUploadTitle receives the prompt
     * built in getScanCouponInfo, and mIvUpload both opens the camera when tapped and shows the
     * uploaded photo.
     */
    public LinearLayout mLlHeaderHint;
    public TextView mTvUploadTitle;
    public TextView mTvHint;
    public ImageView mIvUpload;

    /**
     * Coupon number taken from the launching intent, null when the intent carries none; it is sent
     * with the detail request and again with the submission.
     */
    public String couponNum;
    /**
     * Local path of the photo being uploaded; onPictureSelected clears it before adding, so it
     * holds one entry per upload.
     */
    public ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Uploaded photo URLs sent as usePic; each successful upload replaces the contents, so it
     * holds at most one URL, and submit is refused while it is empty.
     */
    public ArrayList<String> usePicList = new ArrayList<>();
    /**
     * True from an accepted submit tap until hideLoading or showMessage runs, blocking repeated
     * submissions in the meantime.
     */
    public boolean submitting;
    /**
     * Upload token stored by getQiNiuResult; null until that result arrives, and requested again
     * after a failed upload.
     */
    public String qiNiuToken;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates the layout id returned here as this screen's content.
        return R.layout.activity_coupons_verification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // couponNum has to be read before loadCouponDetail, which passes it to the presenter.
        Intent intent = getIntent();
        if (intent != null) {
            couponNum = intent.getStringExtra("couponNum");
        }
        // Both requests start together; their results come back separately through
        // getScanCouponInfo and getQiNiuResult.
        loadCouponDetail();
        requestQiNiuToken();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter, which every load and submit method below calls.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Clearing submitting here lets onViewClicked accept a new submit once the presenter
        // reports that loading has ended.
        submitting = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        // A shown message also clears the submit guard, so the user can tap submit again after it.
        submitting = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> mPathList = new ArrayList<>();
        // Request code 1 matches the one pickImage passes to forResult; a cancelled capture or any
        // other code is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPathList.clear();
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia item : images) {
                // Only compressed photos are used, by their compressed path, and each one starts
                // its own upload through onPictureSelected.
                if (item.isCompressed()) {
                    // 压缩后
                    mPathList.add(item.getCompressPath());
                    onPictureSelected(item.getCompressPath());
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unloads every kongzue dialog when the screen stops, so a wait dialog shown by
        // uploadPicture is not left behind.
        BaseDialog.unloadAllDialog();
    }

    /**
     * Each override from here through getWithDrawResult only forwards to the MainContract.View
     * default; the results this screen acts on are getScanCouponInfo, getScanCouponsResult and
     * getQiNiuResult further down.
     */
    @Override
    public void showArtisan(ArtisanBean data) {
        MainContract.View.super.showArtisan(data);
    }

    @Override
    public void showAuditStatus(AuditStatusBean data) {
        MainContract.View.super.showAuditStatus(data);
    }

    @Override
    public void showBalanceRecords(BalanceRecordListBean data) {
        MainContract.View.super.showBalanceRecords(data);
    }

    @Override
    public void showCarInfo(CarInfoBean data) {
        MainContract.View.super.showCarInfo(data);
    }

    @Override
    public void showCarefreePrice(CarefreePriceBean data) {
        MainContract.View.super.showCarefreePrice(data);
    }

    @Override
    public void showCheerHome(CheerHomeBean data) {
        MainContract.View.super.showCheerHome(data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainContract.View.super.showCounts(data);
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean data) {
        MainContract.View.super.showHomeSwitch(data);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean data) {
        MainContract.View.super.showServiceHomeInfo(data);
    }

    @Override
    public void showShopInfo(ShopInfoBean data) {
        MainContract.View.super.showShopInfo(data);
    }

    @Override
    public void showSubscribeCount(SubscribeCountBean data) {
        MainContract.View.super.showSubscribeCount(data);
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        MainContract.View.super.showUserInfo(data);
    }

    @Override
    public void showBaseResponse(BaseResponse data) {
        MainContract.View.super.showBaseResponse(data);
    }


    @Override
    public void handleSimpleResponse(BaseResponse resp) {
        MainContract.View.super.handleSimpleResponse(resp);
    }

    @Override
    public void handleOperationResponse(BaseResponse resp) {
        MainContract.View.super.handleOperationResponse(resp);
    }


    @Override
    public void getAccountListResult(AccountListBean accountListBean) {
        MainContract.View.super.getAccountListResult(accountListBean);
    }

    @Override
    public void getAddBankResult(BaseResponse baseResponse) {
        MainContract.View.super.getAddBankResult(baseResponse);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean applyCashBean) {
        MainContract.View.super.getApplyWithdrawalResult(applyCashBean);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean authJudgeBean) {
        MainContract.View.super.getAuthJudgeResult(authJudgeBean);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean recordDetailBean) {
        MainContract.View.super.getBalanceRecordDetailResult(recordDetailBean);
    }

    @Override
    public void getBankListResult(BankListBean bankListBean) {
        MainContract.View.super.getBankListResult(bankListBean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean codeBean) {
        MainContract.View.super.getCodeResult(codeBean);
    }

    @Override
    public void getCommentListResult(CommentsListBean commentsListBean) {
        MainContract.View.super.getCommentListResult(commentsListBean);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean commentsDetailBean) {
        MainContract.View.super.getCommentsDetailResult(commentsDetailBean);
    }

    @Override
    public void getContractPostResult(BaseResponse baseResponse) {
        MainContract.View.super.getContractPostResult(baseResponse);
    }

    @Override
    public void getContractResult(ContractDetailBean contractDetailBean) {
        MainContract.View.super.getContractResult(contractDetailBean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean couponsDetailBean) {
        MainContract.View.super.getCouponsDetailResult(couponsDetailBean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean couponsListBean) {
        MainContract.View.super.getCouponsListResult(couponsListBean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse baseResponse) {
        MainContract.View.super.getDeleteBankResult(baseResponse);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean earnestDetailBean) {
        MainContract.View.super.getEarnestDetailResult(earnestDetailBean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean earnestPayBean) {
        MainContract.View.super.getEarnestPayResult(earnestPayBean);
    }

    @Override
    public void getEarnestResult(EarnestBean earnestBean) {
        MainContract.View.super.getEarnestResult(earnestBean);
    }

    @Override
    public void getFinishServiceResult(BaseResponse baseResponse) {
        MainContract.View.super.getFinishServiceResult(baseResponse);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean initWithDrawBean) {
        MainContract.View.super.getInitWithDrawResult(initWithDrawBean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean inviteCodeBean) {
        MainContract.View.super.getInviteCodeResult(inviteCodeBean);
    }

    @Override
    public void getInviteListResult(InviteListBean inviteListBean) {
        MainContract.View.super.getInviteListResult(inviteListBean);
    }

    @Override
    public void getLogOutResult(BaseResponse baseResponse) {
        MainContract.View.super.getLogOutResult(baseResponse);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean managerAccountBean) {
        MainContract.View.super.getManagerListResult(managerAccountBean);
    }

    @Override
    public void getMsgListResult(MsgListBean msgListBean) {
        MainContract.View.super.getMsgListResult(msgListBean);
    }

    @Override
    public void getNewVerifyResult(BaseResponse baseResponse) {
        MainContract.View.super.getNewVerifyResult(baseResponse);
    }

    @Override
    public void getNewsTopResult(NoticeListBean noticeListBean) {
        MainContract.View.super.getNewsTopResult(noticeListBean);
    }

    @Override
    public void getOldVerifyResult(BaseResponse baseResponse) {
        MainContract.View.super.getOldVerifyResult(baseResponse);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean carefreeDetailBean) {
        MainContract.View.super.getOrderDetailResult(carefreeDetailBean);
    }

    @Override
    public void getOrderListResult(OrderListBean orderListBean) {
        MainContract.View.super.getOrderListResult(orderListBean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse baseResponse) {
        MainContract.View.super.getReplyCommentsResult(baseResponse);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean cheerOrderListBean) {
        MainContract.View.super.getServiceListResult(cheerOrderListBean);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean serviceShopDetailBean) {
        MainContract.View.super.getServiceShopDetailResult(serviceShopDetailBean);
    }

    @Override
    public void getSgListResult(CountsSgListBean countsSgListBean) {
        MainContract.View.super.getSgListResult(countsSgListBean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean shopDetailBean) {
        MainContract.View.super.getShopDetailResult(shopDetailBean);
    }

    @Override
    public void getShopsListResult(ShopsListBean shopsListBean) {
        MainContract.View.super.getShopsListResult(shopsListBean);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse baseResponse) {
        MainContract.View.super.getSubmitCheckResult(baseResponse);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse baseResponse) {
        MainContract.View.super.getSubmitInfoResult(baseResponse);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean serviceBean) {
        MainContract.View.super.getSubmitInfoShowResult(serviceBean);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse baseResponse) {
        MainContract.View.super.getSubmitServiceResult(baseResponse);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean supportBean) {
        MainContract.View.super.getSupportBankListResult(supportBean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean switchAccountBean) {
        MainContract.View.super.getSwitchAccountResult(switchAccountBean);
    }

    @Override
    public void getVersionResult(VersionBean versionBean) {
        MainContract.View.super.getVersionResult(versionBean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean withDrawInfoBean) {
        MainContract.View.super.getWithDrawInfoResult(withDrawInfoBean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean withDrawListBean) {
        MainContract.View.super.getWithDrawListResult(withDrawListBean);
    }

    @Override
    public void getWithDrawResult(BaseResponse baseResponse) {
        MainContract.View.super.getWithDrawResult(baseResponse);
    }

    @Override
    public void getScanCouponInfo(ScanCouponInfoBean scanCouponInfoBean) {
        // Stays empty when the response has no car, which selects the branch below that highlights
        // no number.
        String licenseNumber = "";
        if (scanCouponInfoBean.getCar() != null) {
            licenseNumber = scanCouponInfoBean.getCar().getLicenseNumber();
        }
        // When the coupon is missing, mTvUploadTitle is left unchanged.
        if (scanCouponInfoBean.getCoupon() != null) {
            String text;
            // Type 22 selects the car-wash photo prompt; every other type asks for a construction
            // photo.
            if (scanCouponInfoBean.getCoupon().getType() == 22) {
                text = "* 请上传车辆 " + licenseNumber + " 洗车照片";
            } else {
                text = "* 请上传车辆 " + licenseNumber + " 施工照片";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (licenseNumber.length() > 0) {
                // red asterisk, bold highlighted license number, dark remainder
                int startFlag = text.indexOf("*");
                // The offsets depend on the fixed prefix "* 请上传车辆 ", which is eight characters, so
                // the number starts at index 8 and index 7 is the space before it; the highlight
                // therefore covers that space plus the number. For a seven-character number the
                // bold span is [7, 15) and the remainder span is [15, 20), the last five
                // characters being the space and the four-character suffix. Rewording the prefix
                // shifts every one of these positions.
                int end = licenseNumber.length();
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF183B);
                builder.setSpan(redSpan, startFlag, startFlag + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF255AF5);
                builder.setSpan(colorSpan, startFlag + 7, startFlag + end + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, startFlag + 7, startFlag + end + 8,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan darkSpan = new ForegroundColorSpan(0xFF1C1C1C);
                builder.setSpan(darkSpan, startFlag + end + 8, text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvUploadTitle.setText(builder);
            } else {
                // Without a number only the asterisk is set apart, and everything from index 1 to
                // the end gets the remainder span.
                int startFlag = text.indexOf("*");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF183B);
                builder.setSpan(redSpan, startFlag, startFlag + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan darkSpan = new ForegroundColorSpan(0xFF1C1C1C);
                builder.setSpan(darkSpan, startFlag + 1, text.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvUploadTitle.setText(builder);
            }
        }
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean scanCouponsBean) {
        // After a successful submission CouponsActivity is opened and this screen finishes, so
        // going back does not return to the completed verification.
        ArmsUtils.startActivity(CouponsActivity.class);
        finish();
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean qiNiuTokenBean) {
        // The token is only stored; an upload uses whatever qiNiuToken holds at the moment it
        // starts.
        qiNiuToken = qiNiuTokenBean.getToken();
    }

    public void onViewClicked(View v) {
        // A repeated tap on the same view id inside AntiShake's window is dropped, on top of the
        // binding's own debouncing listener.
        if (AntiShake.isDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_upload:
                pickImage();
                break;
            case R.id.tv_submit:
                // The photo check runs before the guard, so a submit without an uploaded URL
                // leaves submitting false.
                if (usePicList.isEmpty()) {
                    ToastUtils.show(this, "请上传照片");
                    return;
                }
                // Setting submitting before the request blocks further submits until hideLoading
                // or showMessage clears it.
                if (!submitting) {
                    submitting = true;
                    submitVerification();
                }
                break;
        }
    }

    public final void pickImage() {
        // The camera opens only when all three permissions are granted; any denial ends the call
        // without feedback. Request code 1 and compression tie in with onActivityResult, which
        // reads only that code and only compressed paths.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(1);
                    }
                });
    }

    public final void submitVerification() {
        // The request pairs couponNum with the uploaded URL list under usePic; the reply arrives
        // in getScanCouponsResult.
        Map<String, Object> params = new HashMap<>();
        params.put("couponNum", couponNum);
        params.put("usePic", usePicList);
        mPresenter.loadScanCoupons(params);
    }

    public final void loadCouponDetail() {
        // The reply arrives in getScanCouponInfo, which builds the upload prompt from the coupon
        // type and car.
        mPresenter.loadScanCouponInfo(couponNum);
    }

    public final void requestQiNiuToken() {
        // Called at start-up and again after a failed upload; the reply lands in getQiNiuResult.
        mPresenter.loadQiniuToken();
    }

    public final void onPictureSelected(String path) {
        // Clearing first means each upload sends only this one photo, even if an earlier path was
        // still in the list.
        uploadPaths.clear();
        uploadPaths.add(path);
        // Uses the token held right now, so the upload relies on getQiNiuResult having run before
        // the photo was taken.
        uploadPicture(qiNiuToken);
    }

    public final void uploadPicture(String token) {
        // The wait dialog stays up until a callback dismisses it or onStop unloads all dialogs.
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadImages(uploadPaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> urlList) {
                // A callback that arrives after the activity has started finishing returns early,
                // so no dialog or view of a closing screen is touched.
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                // Only the first returned URL is kept and it replaces any earlier one, so retaking
                // a photo swaps it rather than adding a second.
                String url = urlList.get(0);
                usePicList.clear();
                usePicList.add(url);
                GlideUtil.loadImageSimple(CouponsVerificationActivity.this, url, mIvUpload);
            }

            @Override
            public void onFail() {
                if (isFinishing()) {
                    return;
                }
                // A failed upload leaves usePicList as it was, so a photo uploaded earlier still
                // counts for submit; retrying means taking the photo again.
                TipDialog.dismiss();
                // fetch a fresh upload token
                requestQiNiuToken();
            }
        });
    }
}

/*
 * Camera screen that reads a QR or barcode, asks the presenter whether the code may be used at
 * this store, and then routes it to a coupon or service screen. A code comes from the live
 * ZBarView preview through onScanQRCodeSuccess, or from an image picked in the gallery, which is
 * handed to the same view for decoding. onScanQRCodeSuccess sends loadAuthJudge, and
 * getAuthJudgeResult then either looks up coupon info, finishes a service, checks a submission, or
 * opens another activity and finishes this one. The flags requestPending, navigating and
 * dialogPending are shared by these callbacks and the two dialogs. They keep one judge request in
 * flight at a time, block new scans while a result is being routed, and keep the error dialog from
 * opening twice. The remaining contract callbacks only forward their data to MainViewBinder.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.evtara.fws.InitApplication;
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
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.GlideEngine;

import app.arms.mvp.view.LoadingHelper;

import app.mvp.result.MainViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanQrActivity extends BaseActivity<MainPresenter> implements QRCodeView.Delegate, MainContract.View {
    /**
     * Assigned by ScanQrActivity_ViewBinding from R.id.mZBarView. initData, onStart, onStop and
     * onDestroy use it without a null check.
     */
    public ZBarView mZBarView;
    public TextView mTvSelGallery;

    /**
     * Set only when a scan is actually sent to loadAuthJudge. Every later callback reads this
     * field, so it holds the code that was judged.
     */
    public String scannedCode;
    /**
     * True from the moment a scan is sent to loadAuthJudge until getAuthJudgeResult, showMessage
     * or the error dialog's button clears it. While it is true, onScanQRCodeSuccess sends nothing.
     */
    public boolean requestPending;
    /**
     * True while a judged code is being routed: the coupon lookup, finishService, checkSubmit or a
     * screen change. showMessage, the success dialog's button, and serviceType 1 or an unlisted
     * type clear it. While it is true, new scans are not sent and getAuthJudgeResult starts no
     * second routing.
     */
    public boolean navigating;
    /**
     * Set while the error dialog is open, or while a finishService call waits for its success
     * dialog. The skipFlag 2 branch opens no new error dialog while it is true.
     */
    public boolean dialogPending;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must also hold a TextView with id mTvSelGallery, because
        // ScanQrActivity_ViewBinding requires both views.
        return R.layout.activity_qrcode;  //这个布局要使用包含 ZBarView 的布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes this activity the receiver of scan results and brightness changes, and widens
        // recognition to every barcode type, not only QR codes.
        mZBarView.setDelegate(this);
        mZBarView.changeToScanQRCodeStyle();
        mZBarView.setType(BarcodeType.ALL, null); // 识别所有类型的码
        mZBarView.startSpotAndShowRect();
    }

    /**
     * 请求相机相关权限
     */
    public final void requestCameraPermission() {
        // Shows the explanation dialog before the system prompt. Only when all three permissions
        // are granted does it open a single-image picker with a camera shortcut and compression.
        // If any permission is denied, nothing further happens. Request code 1 must match the case
        // handled in onActivityResult.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) (scope, deniedList, beforeRequest) -> {
                    // 向用户解释权限作用
                    scope.showRequestReasonDialog(deniedList, "相机、存储权限使用说明:\n用于拍摄照片，上传图片、保存图片等场景", "确认", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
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


    @SuppressLint("CheckResult")
    public final void showErrorDialog() {
        // Non-cancelable, with outside touches ignored, so the button is the only way to close it.
        // Its width is four fifths of InitApplication.screenWidth; for example, 1080 gives 864.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View inflate = View.inflate(this, R.layout.alt_map_confirm, null);


        builder.setCancelable(false);
        builder.setView(inflate);
        Dialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);


        TextView iknow = inflate.findViewById(R.id.iknow);
        // Clears dialogPending and requestPending together, so a later skipFlag 2 result can open
        // a fresh dialog and the next scan can be sent.
        iknow.setOnClickListener(view -> {
            dialogPending = false;
            requestPending = false;
            dialog.dismiss();
        });

    }


    @SuppressLint("CheckResult")
    public final void showVerifySuccessDialog() {
        // Shown only through getFinishServiceResult. It uses the same size and cancel rules as
        // showErrorDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View inflate = View.inflate(this, R.layout.alt_map_cancel, null);


        builder.setCancelable(false);
        builder.setView(inflate);
        Dialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);


        TextView altTitle = inflate.findViewById(R.id.mTvInfo);
        TextView altConfirm = inflate.findViewById(R.id.iknow);

        altTitle.setText("核销成功，本次服务费用由车主\n自行承担，请及时服务");
        // The serviceType 2 branch left navigating and dialogPending set. Clearing both here lets
        // scanning route again, and the activity stays open on the scanner.
        altConfirm.setOnClickListener(view -> {
            dialogPending = false;
            navigating = false;
            dialog.dismiss();
        });

    }


    public final void vibrate() {
        // 定义震动
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz for every non-empty result, including one ignored because a request is
        // pending or routing is underway.
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty result only shows a snackbar. The flags and scannedCode stay as they were.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showSnackbarAlt(this, "二维码识别失败！");
            return;
        }
        vibrate();

        // mPresenter is null until injection. At most one auth judge request is in flight, and
        // none is sent while routing is in progress. The code is stored in scannedCode and saved
        // under ORDER_SERVICE_ID only when a request is actually sent.
        if (mPresenter != null && !requestPending && !navigating) {
            requestPending = true;
            scannedCode = result;
            mPresenter.loadAuthJudge(result);
            SpManager.getInstance(this).put("ORDER_SERVICE_ID", result);
        }

    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the dark-scene hint to the scan box tip once. On brightness it removes the hint by
        // cutting the tip at the hint's start, so any text placed after the hint is dropped too.
        // Tip "T" becomes "T" plus the hint when dark, and "T" again when bright.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * Camera open failures are ignored: no message and no retry.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {

    }


    @Override
    public void onStart() {
        // Runs each time the activity becomes visible, so returning from the gallery picker or
        // InputQrActivity restarts both preview and recognition.
        super.onStart();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    public void onStop() {
        // Paired with onStart, so the camera is held only while this activity is visible.
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hideLoading(this);
    }

    /**
     * Whatever message arrives, recognition restarts and both requestPending and navigating are
     * cleared, so scanning is not left blocked. dialogPending is not touched, so an open dialog
     * keeps its own state.
     */
    @Override
    public void showMessage(@NonNull String message) {
        // 开始识别
        mZBarView.startSpotAndShowRect();
        ToastUtils.showSnackbarAlt(this, message);

        requestPending = false;
        navigating = false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This fills mPresenter. Until it runs, onScanQRCodeSuccess skips the judge request.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.handle_input, menu);
        // The item's action view holds the mTvInput text. Tapping it opens InputQrActivity on top
        // of this screen; repeated taps on the same view id are dropped by AntiShake.
        MenuItem item = menu.findItem(R.id.action_switch);
        View actionView = item.getActionView();
        TextView switchT = actionView.findViewById(R.id.mTvInput);
        switchT.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {//避免同一个按钮连续多次点击
                return;
            }
            ArmsUtils.startActivity(InputQrActivity.class);
        });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recognition restarts whatever the result, including a cancelled pick.
        super.onActivityResult(requestCode, resultCode, data);
        // 开始识别
        mZBarView.startSpotAndShowRect();
        List<String> mSelList = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            // Only code 1, sent by requestCameraPermission, is handled. Each chosen image path is
            // decoded by the scanner view.
            switch (requestCode) {
                case 1:
                    mSelList.clear();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        mZBarView.decodeQRCode(localMedia.getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Click handler for mTvSelGallery, wired in ScanQrActivity_ViewBinding. Rapid repeat clicks
     * are dropped before the permission request that leads to the gallery.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {//避免同一个按钮连续多次点击
            return;
        }
        requestCameraPermission();
    }

    /**
     * Reached after checkSubmit, which only the serviceType 6 branch sends. The response is not
     * read: its arrival opens ScanServiceActivity with the judged code as serviceId and closes
     * this screen.
     */
    @Override
    public void getSubmitCheckResult(BaseResponse baseResponse) {
        Intent intent = new Intent(this, ScanServiceActivity.class);
        intent.putExtra("serviceId", scannedCode);
        ArmsUtils.startActivity(intent);
        this.finish();

    }


    @Override
    public void getFinishServiceResult(BaseResponse response) {
        // Reached after finishService from the serviceType 2 branch. The response is not inspected
        // before the dialog opens.
        showVerifySuccessDialog();
    }


    @Override
    public void getAuthJudgeResult(AuthJudgeBean authJudgeBean) {
        // Recognition restarts before the result is read, so the preview keeps reading codes while
        // routing goes on, and the flags decide what is sent.
        mZBarView.startSpotAndShowRect();
        // providerFlag 0 refuses the code for this store. Only requestPending is cleared on this
        // early return; navigating keeps its value.
        if (authJudgeBean.getProviderFlag() == 0) {
            requestPending = false;
            ToastUtils.showSnackbar(this, "很抱歉，当前二维码不在此门店使用");
            return;
        }
        // skipFlag 0 sets navigating before the coupon lookup, so a later judge result cannot
        // start a second lookup. getScanCouponInfo then finishes this activity.
        if (authJudgeBean.getSkipFlag() == 0 && !navigating) {
            navigating = true;
            mPresenter.loadScanCouponInfo(scannedCode);
        } else if (authJudgeBean.getSkipFlag() == 1 && !navigating) {
            navigating = true;

            // Types 2 to 4 and 6 leave navigating set until the activity finishes or a later
            // callback clears it. Types 1 and unlisted values clear it at once, leaving the user
            // on the scanner with no message.
            switch (authJudgeBean.getServiceType()) {
                case 1:
                    // 不做处理
                    navigating = false;
                    break;
                case 2:
                    // VIP status 3, 5, 7 or 10 goes to the verify screen as type 2. Any other
                    // status, for example 4, calls finishService with serviceId set to scannedCode
                    // and sets dialogPending until the success dialog closes.
                    if (authJudgeBean.getVipMemberStatus() != 3 && authJudgeBean.getVipMemberStatus() != 5
                            && authJudgeBean.getVipMemberStatus() != 7 && authJudgeBean.getVipMemberStatus() != 10) {
                        dialogPending = true;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("serviceId", scannedCode);
                        mPresenter.finishService(map);
                    } else {
                        Intent intent = new Intent(this, ScanServiceVerifyActivity.class);
                        intent.putExtra("type", 2);
                        ArmsUtils.startActivity(intent);
                        this.finish();
                    }
                    break;
                case 3:
                    // Types 3 and 4 pass serviceMode and subsetId with the type. The scanned code
                    // is not in the intent; it stays saved under ORDER_SERVICE_ID from
                    // onScanQRCodeSuccess.
                    Intent intent3 = new Intent(this, ScanServiceVerifyActivity.class);
                    intent3.putExtra("type", 3);
                    intent3.putExtra("serviceMode", authJudgeBean.getServiceMode());
                    intent3.putExtra("subsetId", authJudgeBean.getSubsetId());
                    ArmsUtils.startActivity(intent3);
                    this.finish();
                    break;
                case 4:
                    Intent intent4 = new Intent(this, ScanServiceVerifyActivity.class);
                    intent4.putExtra("type", 4);
                    intent4.putExtra("serviceMode", authJudgeBean.getServiceMode());
                    intent4.putExtra("subsetId", authJudgeBean.getSubsetId());
                    ArmsUtils.startActivity(intent4);
                    this.finish();
                    break;
                case 6:
                    // navigating stays true until getSubmitCheckResult opens ScanServiceActivity.
                    mPresenter.checkSubmit(scannedCode);
                    break;
                default:
                    navigating = false;
                    break;
            }

        } else if (authJudgeBean.getSkipFlag() == 2 && authJudgeBean.getServiceType() != 0) {
            if (!dialogPending) {
                dialogPending = true;
                showErrorDialog();
            }
        }else {
            // Also reached when skipFlag is 0 or 1 but navigating is already true.
            ToastUtils.showSnackbarAlt(this, "二维码错误！");
        }

        // Reached on every branch except providerFlag 0, so a new scan can be sent once routing
        // is over, even while a dialog is still open.
        requestPending = false;
    }


    @Override
    public void getScanCouponInfo(ScanCouponInfoBean scanCouponInfoBean) {
        // A coupon with cancelType 1 opens ScanSucActivity. Any other cancelType, or a null
        // coupon, opens CouponsVerificationActivity. Each path passes scannedCode as couponNum and
        // finishes, so navigating is never reset here.
        if (scanCouponInfoBean.getCoupon() != null) {
            if (scanCouponInfoBean.getCoupon().getCancelType() != 1) {
                Intent intent = new Intent(this, CouponsVerificationActivity.class);
                intent.putExtra("couponNum", scannedCode);
                ArmsUtils.startActivity(intent);
                this.finish();
            } else {
                Intent intent = new Intent(this, ScanSucActivity.class);
                intent.putExtra("couponNum", scannedCode);
                ArmsUtils.startActivity(intent);
                this.finish();
            }
        } else {
            Intent intent = new Intent(this, CouponsVerificationActivity.class);
            intent.putExtra("couponNum", scannedCode);
            ArmsUtils.startActivity(intent);
            this.finish();
        }

    }


    @Override
    public void getOrderListResult(OrderListBean orderListBean) {
        // Each callback from here on only forwards its data to MainViewBinder together with this
        // activity. None of them read or change the scan flags or the scanner view.
        MainViewBinder.showOrderList(this, orderListBean);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean cheerOrderListBean) {
        MainViewBinder.showCheerOrderList(this, cheerOrderListBean);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean carefreeDetailBean) {
        MainViewBinder.showCarefreeDetail(this, carefreeDetailBean);
    }


    @Override
    public void getSubmitServiceResult(BaseResponse baseResponse) {
        // Every BaseResponse callback in this activity, apart from getSubmitCheckResult and
        // getFinishServiceResult, goes through MainViewBinder.handleResponse.
        MainViewBinder.handleResponse(this, baseResponse);
    }


    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean submitServiceBean) {
        MainViewBinder.showSubmitService(this, submitServiceBean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean verificationCodeBean) {
        MainViewBinder.showVerificationCode(this, verificationCodeBean);
    }

    @Override
    public void getMsgListResult(MsgListBean msgListBean) {
        MainViewBinder.showMsgList(this, msgListBean);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean serviceShopDetailBean) {
        MainViewBinder.showServiceShopDetail(this, serviceShopDetailBean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean withDrawInfoBean) {
        MainViewBinder.showWithDrawInfo(this, withDrawInfoBean);
    }


    @Override
    public void getCarInfoResult(CarInfoBean carInfoBean) {
        MainViewBinder.showCarInfo(this, carInfoBean);
    }


    @Override
    public void getOldVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getNewVerifyResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean bankListSupportBean) {
        MainViewBinder.showBankListSupport(this, bankListSupportBean);
    }

    @Override
    public void getBankListResult(BankListBean bankListBean) {
        MainViewBinder.showBankList(this, bankListBean);
    }


    @Override
    public void getAddBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getBalanceRecordListResult(BalanceRecordListBean balanceRecordListBean) {
        MainViewBinder.showBalanceRecordList(this, balanceRecordListBean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean withDrawListBean) {
        MainViewBinder.showWithDrawList(this, withDrawListBean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean couponsListBean) {
        MainViewBinder.showCouponsList(this, couponsListBean);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean scanCouponsBean) {
        MainViewBinder.showScanCoupons(this, scanCouponsBean);
    }


    @Override
    public void getSubscribeResult(CheerHomeBean cheerHomeBean) {
        MainViewBinder.showCheerHome(this, cheerHomeBean);
    }


    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean recordDetailBean) {
        MainViewBinder.showRecordDetail(this, recordDetailBean);
    }

    @Override
    public void getInviteListResult(InviteListBean inviteListBean) {
        MainViewBinder.showInviteList(this, inviteListBean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean inviteCodeBean) {
        MainViewBinder.showInviteCode(this, inviteCodeBean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean switchAccountBean) {
        MainViewBinder.showSwitchAccount(this, switchAccountBean);
    }

    @Override
    public void getWithDrawResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getCountsResult(CountsBean countsBean) {
        MainViewBinder.showCounts(this, countsBean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean couponsDetailBean) {
        MainViewBinder.showCouponsDetail(this, couponsDetailBean);
    }

    @Override
    public void getLogOutResult(BaseResponse baseResponse) {
        // Like the other BaseResponse callbacks here, this one does not close the screen or
        // restart recognition itself.
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getAuditStateResult(AuditStatusBean auditStatusBean) {
        MainViewBinder.showAuditStatus(this, auditStatusBean);
    }

    @Override
    public void getShopInfoResult(ShopInfoBean shopInfoBean) {
        MainViewBinder.showShopInfo(this, shopInfoBean);
    }

    @Override
    public void getSgListResult(CountsSgListBean countsSgListBean) {
        MainViewBinder.showCountsSgList(this, countsSgListBean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean shopDetailBean) {
        MainViewBinder.showShopDetail(this, shopDetailBean);
    }

    @Override
    public void getArtisanResult(ArtisanBean artisanBean) {
        MainViewBinder.showArtisan(this, artisanBean);
    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {
        MainViewBinder.showUserInfo(this, userInfoBean);
    }

    @Override
    public void getCouponPriceResult(CarefreePriceBean carefreePriceBean) {
        MainViewBinder.showCarefreePrice(this, carefreePriceBean);
    }

    @Override
    public void getContractPostResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getContractResult(ContractDetailBean contractDetailBean) {
        MainViewBinder.showContractDetail(this, contractDetailBean);
    }

    @Override
    public void getCommentListResult(CommentsListBean commentsListBean) {
        MainViewBinder.showCommentsList(this, commentsListBean);
    }


    @Override
    public void getCommentsDetailResult(CommentsDetailBean commentsDetailBean) {
        MainViewBinder.showCommentsDetail(this, commentsDetailBean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getShopsListResult(ShopsListBean shopsListBean) {
        MainViewBinder.showShopsList(this, shopsListBean);
    }

    @Override
    public void getNewsTopResult(NoticeListBean noticeListBean) {
        MainViewBinder.showNoticeList(this, noticeListBean);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean applyCashBean) {
        MainViewBinder.showApplyCash(this, applyCashBean);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean initWithDrawBean) {
        MainViewBinder.showInitWithDraw(this, initWithDrawBean);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean managerAccountBean) {
        MainViewBinder.showManagerAccount(this, managerAccountBean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean earnestPayBean) {
        MainViewBinder.showEarnestPay(this, earnestPayBean);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean earnestDetailBean) {
        MainViewBinder.showEarnestDetail(this, earnestDetailBean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getSubscribeCountResult(SubscribeCountBean subscribeCountBean) {
        MainViewBinder.showSubscribeCount(this, subscribeCountBean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean qiNiuTokenBean) {
        MainViewBinder.showQiNiuToken(this, qiNiuTokenBean);
    }

    @Override
    public void getHomeSwitchResult(HomeSwitchBean homeSwitchBean) {
        MainViewBinder.showHomeSwitch(this, homeSwitchBean);
    }

    @Override
    public void getVersionResult(VersionBean versionBean) {
        MainViewBinder.showVersion(this, versionBean);
    }

    @Override
    public void getServiceInfoResult(ServiceHomeInfoBean serviceHomeInfoBean) {
        MainViewBinder.showServiceHomeInfo(this, serviceHomeInfoBean);
    }

    @Override
    public void getAccountListResult(AccountListBean accountListBean) {
        MainViewBinder.showAccountList(this, accountListBean);
    }

    @Override
    public void getEarnestResult(EarnestBean earnestBean) {
        MainViewBinder.showEarnest(this, earnestBean);
    }

    @Override
    public void getContractCommitResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getContractAltCommitResult(BaseResponse baseResponse) {
        MainViewBinder.handleResponse(this, baseResponse);
    }

    @Override
    public void getApplyRecordAltResult(BaseResponse baseResponse) {
        // The last forwarding callback. Adding a method to MainContract.View requires an
        // implementation in this activity as well.
        MainViewBinder.handleResponse(this, baseResponse);
    }


}

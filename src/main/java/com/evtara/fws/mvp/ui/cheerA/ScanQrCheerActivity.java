/*
 * Runs a camera QR scanner for fuel-order codes, where a code read live or decoded from a gallery
 * image is sent to the presenter's loadAuthJudge unless a lookup is already pending. The reply
 * arrives in getAuthJudgeResult, which shows a snackbar, shows a notice or confirm dialog, or
 * posts MessageEvent(5) and closes the screen. The isOpen flag blocks a second lookup while one is
 * pending; showMessage, getAuthJudgeResult and the dialog buttons clear it. The camera opens in
 * onStart and closes in onStop, and startSpotAndShowRect is called again after every reply and
 * gallery return.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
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
import com.permissionx.guolindev.callback.RequestCallback;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanQrCheerActivity extends BaseActivity<MainPresenter> implements QRCodeView.Delegate, MainContract.View {



    /**
     * Assigned by ScanQrCheerActivity_ViewBinding from the layout and set back to null by its
     * unbind, so they are only usable while bound.
     */
    public ZBarView mZBarView;
    public TextView mTvSelGallery;
    /**
     * Set just before showNoticeCheerDialog and reset only by a dialog's confirm button, so a
     * second notice dialog is not stacked on an open one.
     */
    public boolean turn=false; //加油弹窗是否正在显示
    /**
     * Set in onScanQRCodeSuccess before the lookup starts; every path through showMessage and
     * getAuthJudgeResult resets it.
     */
    public boolean isOpen=false; //扫描请求是否进行中
    /**
     * Guards the skipFlag 1 branch of getAuthJudgeResult; it is reset for non-fuel orders and
     * after the confirm dialog, but stays true on the VIP status 3, 4 or 5 path that finishes the
     * activity.
     */
    public boolean isNext=false;


    /**
     * Builds the Dagger component with this activity as the MainContract view and injects its
     * dependencies; mPresenter is still null-checked before use in onScanQRCodeSuccess.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    /**
     * Only supplies the layout resource; the views in it are found by the binding class.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scancode_cheer;
    }



    /**
     * Vibrates for 200 ms as feedback once a non-empty code has been read.
     */
    public final void vibrate2()
    {
        Vibrator vib = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(200);
    }

    /**
     * Requests camera and both storage permissions together; only if all are granted does it open
     * a single-image picker with a camera entry, preview and compression, whose result returns to
     * onActivityResult as request code 1. If any permission is denied nothing happens.
     */
    public final void pickImageFromGallery() {
        PermissionX.init(ScanQrCheerActivity.this).permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    PictureSelector.create(ScanQrCheerActivity.this)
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
            }
        });
    }

    /**
     * Makes this activity the scan delegate, draws the QR-style scan box, accepts every barcode
     * type and starts spotting.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mZBarView.setDelegate(this);
        mZBarView.changeToScanQRCodeStyle();
        mZBarView.setType(BarcodeType.ALL, null);
        mZBarView.startSpotAndShowRect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting is restarted for every result, including a cancelled picker.
        mZBarView.startSpotAndShowRect();

        List<LocalMedia> mSelectList = new ArrayList<>();
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1 from pickImageFromGallery is handled; each selected image path
            // is decoded, and the decoded text comes back through onScanQRCodeSuccess.
            switch (requestCode) {
                case 1:
                    mSelectList.clear();
                    // 图片选择
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : mSelectList) {
                        mZBarView.decodeQRCode(localMedia.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Empty or null text shows a failure snackbar and stops there. Otherwise the phone vibrates,
     * and if no lookup is pending the code is marked pending, sent to the presenter and stored
     * under ORDER_SERVICE_ID; a code read while isOpen is true vibrates but is dropped.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showSnackbarAlt(ScanQrCheerActivity.this, "二维码识别失败！");
            return;
        }
        vibrate2();
        if (mPresenter != null && !isOpen) {
            isOpen=true;
            mPresenter.loadAuthJudge(result);
            //保存扫描核销Id
            SpManager.getInstance(this).put("ORDER_SERVICE_ID", result);
        }

    }



    @Override
    public void onStop() {
        // The camera is stopped before the base stop, and onStart reopens it, so scanning resumes
        // when the screen returns.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }


    /**
     * Camera open errors are ignored and no message is shown.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * When dark, the hint is appended once to the current tip; when light, the tip is cut back at
     * the hint's start. For example, tip "A" becomes "A" plus the hint, then returns to "A". The
     * contains checks stop the hint being added twice or cut when absent.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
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
     * Adds an action-bar text button that opens InputQrCheerActivity for entering the code by
     * hand; AntiShake drops quick repeat taps on the same view id.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scancode, menu);
        MenuItem item = menu.findItem(R.id.action_btn);
        TextView tvBtn = item.getActionView().findViewById(R.id.tv_btn);
        tvBtn.setText("输码确认");
        tvBtn.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            ArmsUtils.startActivity(InputQrCheerActivity.class);
        });
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    /**
     * A presenter message ends the pending lookup: the text is shown, spotting resumes and isOpen
     * is cleared so the next scan is sent.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(ScanQrCheerActivity.this, message);
        mZBarView.startSpotAndShowRect();
        isOpen=false;
    }

    /**
     * A providerFlag of 0 rejects the code for this station. With skipFlag 1 and serviceType 1,
     * vipMemberStatus 3, 4 or 5 posts MessageEvent(5) and finishes, and any other status shows the
     * confirm dialog (for example status 2). skipFlag 1 with another serviceType is reported as
     * not a fuel code. skipFlag 2 with a nonzero serviceType shows the notice dialog unless one is
     * already up. Anything else, including skipFlag 1 while isNext is still true, is reported as
     * not a fuel code.
     */
    @Override
    public void getAuthJudgeResult(AuthJudgeBean bean){
        mZBarView.startSpotAndShowRect();
        if(bean.getProviderFlag()==0){
            isOpen=false; //扫描请求结束
            ToastUtils.showSnackbarAlt(this, "很抱歉，当前订单码不在此加油站使用");
            return;
        }
        if (bean.getSkipFlag() == 1 && !isNext) {
            isNext=true;
            if (bean.getServiceType() != 1) {
                isNext=false;
                ToastUtils.showSnackbarAlt(this, "该订单不是加油码！");
            } else if(bean.getVipMemberStatus()==3){
                EventBus.getDefault().post(new MessageEvent(5));
                finish();
            }else if(bean.getVipMemberStatus()==4){
                EventBus.getDefault().post(new MessageEvent(5));
                finish();
            }else if(bean.getVipMemberStatus()==5){
                EventBus.getDefault().post(new MessageEvent(5));
                finish();
            }else{
                showConfirmCheerDialog();
                isNext=false;
            }
        } else if (bean.getSkipFlag() == 2 && bean.getServiceType() != 0) {
            if(!turn) {
                turn=true;
                //显示弹窗
                showNoticeCheerDialog();
            }
        } else {
            ToastUtils.showSnackbarAlt(this, "该订单不是加油码！");
        }
        // Reached by every branch except providerFlag 0, which resets the flag itself, so it is
        // cleared even while a dialog is still open.
        isOpen=false; //扫描请求结束

    }



    //显示加油弹窗
    @SuppressLint("CheckResult")
    public final void showNoticeCheerDialog(){
        // Back presses and outside touches cannot close the dialog, so only its confirm button
        // dismisses it, resetting turn and isOpen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme_Center);
        View dialogView = View.inflate(this, R.layout.cheer_centerdialog_layout, null);
        //初始化控件
        TextView mTvConfirm=dialogView.findViewById(R.id.tv_confirm);
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //控制弹窗大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is four fifths of the stored screen width, so 1080 px gives 864 px, and the size
        // is applied to the window after show().
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        // 监听
        mTvConfirm.setOnClickListener(v->{
            turn=false;
            isOpen=false;
            dialog.dismiss();
        });


    }

    //显示加油弹窗
    @SuppressLint("CheckResult")
    public final void showConfirmCheerDialog(){
        // Uses the same size and dismissal rules as the notice dialog with the confirm layout; it
        // is reached from the skipFlag 1 path, and its button resets the same turn and isOpen
        // flags.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme_Center);
        View dialogView = View.inflate(this, R.layout.cheer_confirmdialog_layout, null);
        //初始化控件
        TextView mTvConfirm=dialogView.findViewById(R.id.tv_confirm);
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //控制弹窗大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        // 监听
        mTvConfirm.setOnClickListener(v->{
            turn=false;
            isOpen=false;
            dialog.dismiss();
        });
    }

    /**
     * Bound to the gallery text view by the binding class; repeat taps on the same id are ignored,
     * then the permission request and picker start.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        pickImageFromGallery();
    }
}

/*
 * Collects a service price and one vehicle photo for a stored service order, uploads the photo
 * through QiniuCloudUtil, and submits the order when a scan event confirms it. initData reads the
 * order id and the entry mode, then asks the presenter for price ranges and an upload token;
 * presenter callbacks fill priceRanges and uploadToken. A picked image goes from onActivityResult
 * to uploadPictures, which keeps the returned key and reports it to the server at once. A sticky
 * scan event runs validateAndConfirm, and a confirmed dialog calls submitServiceInfo; the
 * submitting flag blocks repeat submissions until the presenter's hideLoading or showMessage
 * clears it.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarefreePriceBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;
import com.evtara.fws.view.DialogShopMoney;
import com.evtara.fws.view.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 清洗记录提交
 */
public class ScanServiceSubmitFrag extends BaseFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv_step3_title)
    public TextView mTvStep3Title;
    @BindView(R.id.tv_step3_content)
    public TextView mTvStep3Content;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_all_sum)
    public CleanableEditText mEtAllSum;
    @BindView(R.id.tv_sel)
    public TextView mTvSel;
    @BindView(R.id.tv_type_title)
    public TextView mTvTypeTitle;
    @BindView(R.id.iv_upload)
    public ImageView mIvUpload;
    @BindView(R.id.tv_money_title)
    public TextView mTvMoneyTitle;
    //图片路径
    public ArrayList<String> pendingPicturePaths = new ArrayList<String>();
    /**
     * Server keys of uploaded images; each successful upload replaces the contents, so it holds at
     * most one key, and its JSON form is sent as the order pictures.
     */
    public ArrayList<String> uploadedPictures = new ArrayList<String>();
    //服务单号
    public String serviceId;
    //图片上传Token
    public String uploadToken;
    //售价
    public String servicePrice;
    /**
     * Mode 2 enables the amount dialog, camera capture and the photo requirement; modes 3 and 4
     * change the confirm dialog text and open the order list after success.
     */
    public int claimType;//进入方式
    public int mBlack;
    /**
     * Duplicate-submission guard; initData also sets it, so scan events wait until the presenter
     * first calls hideLoading or showMessage.
     */
    public boolean submitting;
    /**
     * Amount choices from the server; when empty, the amount dialog falls back to
     * buildPriceOptions.
     */
    public List<String> priceRanges = new ArrayList<>();

    /**
     * Passes the entry mode through the arguments bundle so it survives fragment recreation;
     * initData reads it back with a default of 0.
     */
    public static ScanServiceSubmitFrag newInstance(int type) {
        ScanServiceSubmitFrag fragment = new ScanServiceSubmitFrag();
        Bundle args = new Bundle();
        args.putInt("CLAIM_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter, which initData and the callbacks
        // below depend on.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_scan_service_submit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An empty string is used when no id is stored, and it is sent to the server as-is.
        serviceId = (String) SpManager.getInstance(getActivity()).get("ORDER_SERVICE_ID", "");
        Bundle args = getArguments();
        if (args != null) {
            claimType = args.getInt("CLAIM_TYPE", 0);
        }
        // Starts true so a sticky scan event arriving before the presenter reports back is not
        // acted on.
        submitting = true;
        mEtAllSum.setVisibility(View.INVISIBLE);
        mTvSel.setVisibility(View.VISIBLE);
        mTvTitle.setText("提示：洗车时的照片，车牌需清晰可见！");
        mTvMoneyTitle.setText("金额（元）");

        mTvTypeTitle.setText("清洗车辆照片");
        // Both requests are asynchronous; results arrive in getCarefreePriceResult and
        // getQiNiuResult.
        mPresenter.loadCarefreePrice();//加载价格区间
        dismissLoading();
    }

    @OnClick(R.id.tv_sel)
    public void onViewClick(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            //判断是否快速点击
            return;
        }
        // Only mode 2 lets the user choose an amount; in other modes the tap does nothing.
        if (claimType == 2) {//输入金额
            DialogShopMoney dialogShopMoney = DialogShopMoney.create(mContext);
            dialogShopMoney.setListener(amount -> {
                servicePrice = amount;
                mTvSel.setText(servicePrice);
                mTvSel.setTextColor(mBlack);
            });
            // Showing is skipped when the activity is gone or finishing, which avoids a leaked
            // window; the amounts are still set afterwards.
            if (getActivity() != null && !getActivity().isFinishing())
                dialogShopMoney.show();
            // Server ranges win; with none loaded the choices are 20, 40 and 60.
            if (priceRanges.size() > 0) {
                dialogShopMoney.setAmounts(priceRanges);
            } else {
                dialogShopMoney.setAmounts(buildPriceOptions());
            }
        }
    }

    @OnClick(R.id.iv_upload)
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            //判断是否快速点击
            return;
        }
        // Mode 2 forces a fresh camera shot; other modes pick from the gallery, which also offers
        // a camera tile.
        if (claimType == 2) {//拍照
            pickFromCamera();
        } else {
            pickFromGallery();
        }
    }

    /**
     * The loop runs for i = 1, 2, 3, giving "20", "40" and "60".
     */
    public final List<String> buildPriceOptions() {
        List<String> temp = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            temp.add((i * 20) + "");
        }
        return temp;
    }

    //相机拍照
    public final void pickFromCamera() {
        // All three permissions must be granted; if any is denied nothing happens and no message
        // is shown. Request code 1 matches the check in onActivityResult.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(true).minimumCompressSize(100).forResult(1);
            }
        });
    }

    //相册图片
    public final void pickFromGallery() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // Single selection with compression, also returning on request code 1.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).isCamera(true).selectionMode(1).imageSpanCount(3).previewImage(true).isDragFrame(true).compress(true).minimumCompressSize(100).forResult(1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> temp = new ArrayList<>();
        // Only a successful result with request code 1 is handled; each qualifying item starts its
        // own upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                temp.clear();
                for (LocalMedia localMedia : select) {
                    // Items not marked compressed are ignored, so their picture is never uploaded.
                    if (localMedia.isCompressed()) {
                        temp.add(localMedia.getCompressPath());
                        onPictureSelected(localMedia.getCompressPath());
                    }
                }
            }
        }
    }

    /**
     * Replaces any pending path so one upload carries exactly one picture, using whatever token
     * getQiNiuResult last stored.
     */
    public final void onPictureSelected(String path) {
        pendingPicturePaths.clear();
        pendingPicturePaths.add(path);
        uploadPictures(uploadToken);
    }

    //上传图片
    public final void uploadPictures(String token) {
        WaitDialog.show((BaseActivity) getActivity(), "上传中...");
        QiniuCloudUtil.getInstance().uploadImages(pendingPicturePaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> picS) {
                // On success the first returned key replaces the stored key, is reported with flag
                // 3 and shown in the preview; a key "a.jpg" is sent as images ["a.jpg"].
                TipDialog.dismiss();
                String key = picS.get(0);
                uploadedPictures.clear();
                uploadedPictures.add(key);
                saveUploadedImages(3, new Gson().toJson(uploadedPictures), "");
                GlideUtil.loadImageSimple(getActivity(), key, mIvUpload);
            }

            @Override
            public void onFail() {
                TipDialog.dismiss();
                // On failure a new token is requested so the next attempt uses a fresh one.
                dismissLoading();
            }
        });
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean data) {
        // Read at each upload; until this callback runs, uploadToken is null.
        uploadToken = data.getToken();
    }

    @Override
    public void getSubmitInfoResult(BaseResponse data) {
        ToastUtils.showSnackbarAlt(getActivity(), data.getMsg());
    }

    /**
     * Despite the name, it only requests a new upload token.
     */
    public final void dismissLoading() {
        //刷新token
        mPresenter.loadQiniuToken();
    }

    /**
     * Reports image bookkeeping to the server; all values are strings, so flag 3 becomes "3" and
     * an empty deleteKey is sent as "".
     */
    public final void saveUploadedImages(int flag, String pictures, String deleteKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId", this.serviceId);
        map.put("images", pictures);
        map.put("submitUploadFlag", flag + "");
        map.put("deleteKey", deleteKey);
        mPresenter.submitInfo(map);
    }

    /**
     * Checks run in order; the first failure shows a message and clears submitting so a later scan
     * can retry. A photo is required only in mode 2.
     */
    public final void validateAndConfirm() {
        //验证参数信息
        if (TextUtils.isEmpty(servicePrice)) {
            ToastUtils.showSnackbarAlt(getActivity(), "请输入金额");
            submitting = false;
            return;
        }
        if (uploadedPictures.size() == 0 && claimType == 2) {
            ToastUtils.showSnackbarAlt(getActivity(), "请上传清洗车辆照片");
            submitting = false;
            return;
        }
        showConfirmDialog();
    }

    @SuppressLint("CheckResult")
    public final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog_Style);
        View contentView = View.inflate(getActivity(), R.layout.dialog_submit_service, null);
        // Neither back press nor an outside touch closes it, so the dialog ends only through its
        // two buttons.
        builder.setCancelable(false);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the stored screen width, e.g. 1080 px gives 864; the parameters
        // are applied after show, once the window exists.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvDialogTitle = contentView.findViewById(R.id.tvDialogTitle);
        TextView tvDialogContent = contentView.findViewById(R.id.tvDialogContent);
        TextView tvNegative = contentView.findViewById(R.id.tvNegative);
        TextView tvPositive = contentView.findViewById(R.id.tvPositive);
        // Modes 3 and 4 replace the title and text; other modes keep the layout's text.
        if (claimType == 3 || claimType == 4) {
            tvDialogTitle.setText("请确认金额是否正确");
            tvDialogContent.setText("我们将审核您上传的信息");
        }
        tvNegative.setOnClickListener(v -> {
            submitting = false;
            dialog.dismiss();
        });
        // Confirm leaves submitting true; it is cleared only when the presenter calls hideLoading
        // or showMessage.
        tvPositive.setOnClickListener(v -> {
            submitServiceInfo();
            dialog.dismiss();
        });
    }

    /**
     * All values are strings; mode 2 with price "40" and key "a.jpg" sends type "2", servicePrice
     * "40" and serviceOrderPicture ["a.jpg"].
     */
    public final void submitServiceInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", claimType + "");
        map.put("serviceId", this.serviceId);
        map.put("servicePrice", servicePrice);
        Gson gson = new Gson();
        map.put("serviceOrderPicture", gson.toJson(uploadedPictures));


        mPresenter.submitService(map);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse data) {
        ToastUtils.showSnackbarAlt(getActivity(), "提交成功！");
        // The 800 ms delay lets the message show before the activity closes; the fragment may
        // detach meanwhile, hence the null check.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) return;
            // Modes 3 and 4 also open ServiceOrderActivity with index 1 before the current
            // activity finishes.
            if (claimType == 3 || claimType == 4) {
                Intent intent = new Intent(getActivity(), ServiceOrderActivity.class);
                intent.putExtra("index", 1);
                ArmsUtils.startActivity(intent);
            }
            getActivity().finish();
        }, 800);
    }

    @Override
    public void hideLoading() {
        submitting = false;

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(getActivity(), message);
        submitting = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes every open kongzue dialog, such as the upload wait dialog, when the fragment
        // leaves the screen.
        BaseDialog.unloadAllDialog();
    }

    /**
     * A sticky subscription still receives a scan posted before registration; the event data must
     * be an Integer, and only code 7 is handled.
     */
    @Subscribe(sticky = true)
    public void scanSuccess(MessageEvent event) {
        switch ((Integer) event.getData()) {
            case 7://扫码成功
                if (!submitting) {
                    submitting = true;
                    // The flag is set before validation so another event during the dialog is
                    // ignored. The sticky event is removed only when acted on; while submitting it
                    // stays sticky and can be delivered again.
                    validateAndConfirm();
                    EventBus.getDefault().removeStickyEvent(event);
                }
                break;
        }
    }

    @Override
    public void getCarefreePriceResult(CarefreePriceBean data) {
        // A null result keeps the previous ranges; otherwise the list is replaced.
        if (data == null) return;
        priceRanges.clear();
        priceRanges.addAll(data.getPriceRangeList());
    }
}

/*
 * Runs one service job, identified by the "serviceId" intent extra: the user uploads photos of the
 * damaged parts and photos of the repair plan, then confirms and submits the job. initData fetches
 * an upload token and any pictures already saved for the job through the presenter. Each photo
 * grid's add callback leads through a source dialog, a permission request and the picture
 * selector, returning in onActivityResult under request code 14 or 15. From there uploadPics sends
 * the files to Qiniu and postPicsInfo syncs the full URL list with the server, as deletes also do.
 * The submitting flag blocks a second submit until validation fails, the user cancels, or the
 * presenter reports back.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailPhotoAdapter;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.GlideEngine;
import com.evtara.fws.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the MVP view for MainPresenter and as the delete/add listener for both photo adapters;
 * the two adapters are told apart only by the request code (14 or 15) they pass back.
 */
public class ScanServiceActivity extends BaseActivity<MainPresenter> implements MainContract.View, ServiceDetailPhotoAdapter.DeletePicListener, ServiceDetailPhotoAdapter.AddPicListener {

    @BindView(R.id.tv_step_1)
    TextView mTvStep1;
    @BindView(R.id.tv_step_1_hint)
    TextView mTvStep1Hint;
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    @BindView(R.id.tv_type_hint)
    TextView mTvTypeHint;

    @BindView(R.id.tv_order_template)
    TextView mTvOrderTemplate;


    @BindView(R.id.recycler_1)
    MaxRecyclerView mRecycler1;
    @BindView(R.id.recycler_2)
    MaxRecyclerView mRecycler2;

    /**
     * Index 0 goes to the step-one label and index 1 to the type title; both start with "*", so
     * setHintText colors them.
     */
    String[] hintTexts = {"* 请上传损坏部位照片", "* 请上传维修方案"};

    private ServiceDetailPhotoAdapter damagePicAdapter;
    private ServiceDetailPhotoAdapter orderPicAdapter;
    /**
     * These list objects are handed to the adapters in initRecyclers, so onDelete and
     * getSubmitInfoShowResult change the very lists the adapters were built with.
     */
    ArrayList<String> damagePicUrls = new ArrayList<>();
    ArrayList<String> orderPicUrls = new ArrayList<>();

    /**
     * Null until getQiNiuResult arrives; uploadPics uses whatever value is current at that moment,
     * and a failed upload asks for a new one.
     */
    String qiNiuToken;
    private String serviceId;
    /**
     * Holds the URL last removed in onDelete, with "?imageslim" stripped, and is sent to the
     * server as deleteKey.
     */
    private String deletedPicUrl;

    private boolean submitting = false;//防止重复提交

    @Override
    public void getSubmitInfoResult(BaseResponse response) {
        // Called after each postPicsInfo sync, so each upload or delete ends with the server's
        // message shown.
        ToastUtils.showSnackbarAlt(this, response.getMsg());
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean response) {
        qiNiuToken = response.getToken();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.service_activity_scan_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing intent or extra leaves serviceId null, and it is passed on unchanged to every
        // request below.
        Intent intent = getIntent();

        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
        }

        setHintText(mTvStep1, hintTexts[0]);
        setHintText(mTvTypeTitle, hintTexts[1]);

        initRecyclers();

        // The token request and loadSubmitInfo both run asynchronously; nothing here waits for the
        // token before the user can pick pictures.
        requestQiNiuToken();

        mPresenter.loadSubmitInfo(serviceId);

        // The fee notice opens right away and cannot be closed by back or outside touch, only by
        // its confirm button.
        showServiceFeeDialog();//车主自行承担弹窗提醒
    }

    @SuppressLint("CheckResult")
    private void showCopyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanServiceActivity.this, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = View.inflate(ScanServiceActivity.this, R.layout.dialog_copy, null);
        builder.setCancelable(false);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);  //设置点击屏幕不消失
        dialog.show();
        //需放到show后设置大小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer arithmetic, e.g. a 1080 px screen gives 1080 * 4 / 5 = 864 px of width.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvCopy = inflate.findViewById(R.id.tv_copy);
        TextView tvClose = inflate.findViewById(R.id.tv_confirm);

        tvCopy.setText(getResources().getString(R.string.str_wechat));
        // Copies the same string resource that is shown in the dialog, so the shown text and the
        // copied text stay the same.
        tvCopy.setOnClickListener(v -> {
            //复制
            DeviceUtils.copyTextToBoard(ScanServiceActivity.this, getResources().getString(R.string.str_wechat));
            ToastUtils.showSnackbarAlt(ScanServiceActivity.this, "复制成功!");
            dialog.dismiss();
        });

        tvClose.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * 上传或删除图片后同步图片信息
     *
     * @param type           1 损坏部位照片 3 维修方案
     * @param pictureUrlList 当前图片地址列表的JSON
     * @param deletePicUrl   被删除的图片地址，增加时为空
     */
    private void postPicsInfo(int type, String pictureUrlList, String deletePicUrl) {
        // Every call sends the whole current list as JSON rather than only the change; deleteKey
        // carries the removed URL, or "" when pictures were added.
        HashMap<String, String> pics = new HashMap<>();

        pics.put("serviceId", serviceId);
        pics.put("images", pictureUrlList);
        // Flag 1 marks damage photos and 3 marks repair-plan photos; uploadPics and onDelete map
        // their own codes onto these.
        pics.put("submitUploadFlag", type + "");
        pics.put("deleteKey", deletePicUrl);
        pics.put("appearanceConfirmationType", "1");

        mPresenter.submitInfo(pics);
    }

    private void requestQiNiuToken() {
        mPresenter.loadQiniuToken();
    }


    private void uploadPics(List<String> imageList, int type) {
        // The callback's type is the local code (1 damage, 2 repair plan), not the server flag
        // posted afterwards.
        QiniuCloudUtil.getInstance().uploadImages(imageList, qiNiuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> urls) {
                // Type 1 posts flag 1 and type 2 posts flag 3. The JSON is built from
                // damagePicUrls or orderPicUrls, the same list objects given to each adapter.
                switch (type) {
                    case 1://损坏部位照片
                        if (damagePicAdapter != null) {
                            damagePicAdapter.appendPictures(urls, false);
                        }
                        postPicsInfo(1, new Gson().toJson(damagePicUrls), "");//增加
                        break;
                    case 2://维修方案
                        if (orderPicAdapter != null) {
                            orderPicAdapter.appendPictures(urls, false);
                        }
                        postPicsInfo(3, new Gson().toJson(orderPicUrls), "");//增加
                        break;

                }
                // Called after the result has been handled, on both the success and failure paths.
                TipDialog.dismiss();
            }

            @Override
            public void onFail() {
                TipDialog.dismiss();
                // Only a fresh token is fetched; the files that failed are not uploaded again, so
                // the user has to pick them a second time.
                requestQiNiuToken();
            }
        });
    }

    
    /**
     * Colors only the first "*": for "* 请上传维修方案" index is 0, so [0,1) turns red and [1, length)
     * dark gray; a string without "*" is set unstyled.
     */
    private void setHintText(TextView textView, String string) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        if (string.contains("*")) {
            int index = string.indexOf("*");

            //红色*
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFF183B);
            spannableString.setSpan(foregroundColorSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // 深灰色部分
            ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(0xFF1C1C1C);
            spannableString.setSpan(backgroundColorSpan, index + 1, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(spannableString);
        } else {
            textView.setText(string);
        }
    }

    private void initRecyclers() {
        // 请求码 14：损坏部位照片，15：维修方案；每组最多 20 张
        damagePicAdapter = new ServiceDetailPhotoAdapter(this, damagePicUrls, 14, 20);
        // Five columns per row, so the 20-picture limit fills at most four rows.
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(damagePicAdapter);
        damagePicAdapter.setDeleteListener(this);
        damagePicAdapter.setAddListener(this);

        orderPicAdapter = new ServiceDetailPhotoAdapter(this, orderPicUrls, 15, 20);
        mRecycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler2.setAdapter(orderPicAdapter);
        orderPicAdapter.setDeleteListener(this);
        orderPicAdapter.setAddListener(this);

        // Nested scrolling is turned off so that the surrounding scroll view, not the grids,
        // handles vertical scrolling.
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler2.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDelete(int position, int code) {
        switch (code) {
            case 14://损坏部位照片
                if (position < damagePicUrls.size()) {
                    // The suffix is stripped before it goes into deleteKey, e.g. "a.jpg?imageslim"
                    // becomes "a.jpg".
                    deletedPicUrl = damagePicUrls.get(position).replace("?imageslim", "").trim();
                    // Removed before the JSON is built, so the posted list no longer holds the
                    // deleted URL.
                    damagePicUrls.remove(position);
                    postPicsInfo(1, new Gson().toJson(damagePicUrls), deletedPicUrl);
                }
                break;
            case 15://维修方案
                if (position < orderPicUrls.size()) {
                    deletedPicUrl = orderPicUrls.get(position).replace("?imageslim", "").trim();
                    orderPicUrls.remove(position);
                    postPicsInfo(3, new Gson().toJson(orderPicUrls), deletedPicUrl);
                }
                break;
        }
    }


    @Override
    public void onAdd(int position, int code, int maxSelectCount) {
        showPicSourceDialog(maxSelectCount, code);
    }

    /**
     * @param code 14 损坏部位照片
     *             15 维修方案
     */
    private void showPicSourceDialog(int maxSelectCount, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanServiceActivity.this, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = View.inflate(ScanServiceActivity.this, R.layout.service_dialog_pic_select, null);
        builder.setCancelable(true);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        // Unlike the other dialogs here, this bottom sheet can be closed by back or by a touch
        // outside.
        dialog.setCanceledOnTouchOutside(true);  //设置点击屏幕外可消失
        dialog.show();
        //需放到show后设置大小
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView openCameraTV = inflate.findViewById(R.id.tvOpenCamera);
        TextView openAlbumTV = inflate.findViewById(R.id.tvOpenAlbum);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        openCameraTV.setOnClickListener(v -> {
            // AntiShake drops a repeat tap on the same view id, so the picker is not opened twice.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // The adapter's code (14 or 15) becomes the picker's request code, which is how
            // onActivityResult knows which grid the images belong to.
            openCameraPicker(code);
            dialog.dismiss();
        });

        openAlbumTV.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            openGalleryPicker(maxSelectCount, code);
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * 打开相册
     */
    private void openGalleryPicker(int count, int code) {
        // All three permissions must be granted; if any is refused the callback does nothing and
        // no picker opens.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // maxSelectNum is the count the adapter passed to onAdd. With compression
                        // on, images under the minimum size are left as they are, which is why
                        // onActivityResult falls back to getPath.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(true)
                                .maxSelectNum(count)
                                .imageSpanCount(3)
                                .previewImage(true)
                                .isDragFrame(true)
                                .compress(true)// 是否压缩
                                .minimumCompressSize(100)
                                .forResult(code);
                    }
                });
    }

    /**
     * 打开相机
     */
    private void openCameraPicker(int code) {
        // Uses the same permission set and request-code routing as the gallery path, but opens the
        // camera for a single shot.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)// 是否压缩
                                .minimumCompressSize(100)
                                .forResult(code);
                    }
                });
    }

    @OnClick({
            R.id.bt_submit,
            R.id.tv_order_template
    })
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_template:
                showCopyDialog();
                break;
            case R.id.bt_submit:
                // The flag is set before validation, so quick repeat taps do nothing until
                // something sets it back to false.
                if (!submitting) {
                    submitting = true;
                    validateAndConfirm();
                }
                break;
        }
    }

    /**
     * 验证输入项并进行下一步提交
     */
    private void validateAndConfirm() {
        // Each failed check resets the flag itself, because no dialog or network call follows to
        // reset it.
        if (damagePicUrls.size() == 0) {
            ToastUtils.showSnackbarAlt(this, "请拍摄损坏部位照片");
            submitting = false;
            return;
        }
        if (orderPicUrls.size() == 0) {
            ToastUtils.showSnackbarAlt(this, "请上传维修方案");
            submitting = false;
            return;
        }

        // submitting stays true while the confirm dialog is open, so the submit button does
        // nothing until cancel or a presenter callback.
        showConfirmDialog();
    }
    
    @SuppressLint("CheckResult")
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanServiceActivity.this, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = View.inflate(ScanServiceActivity.this, R.layout.service_inspection_popup, null);
        builder.setCancelable(false);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);  //设置点击屏幕不消失
        dialog.show();
        //需放到show后设置大小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);

        tv_title.setText("请确认信息是否正确");
        tv_content.setText("我们将审核您上传的信息");

        // Cancel is the only way out of this dialog besides confirming, and it re-enables the
        // submit button.
        tv_cancel.setOnClickListener(v -> {
            submitting = false;
            dialog.dismiss();
        });

        // submitting is left true here; showMessage or hideLoading resets it once the presenter
        // reports back.
        tv_confirm.setOnClickListener(v -> {
            submitServiceInfo();
            dialog.dismiss();
        });
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean response) {
        // Skips a response that arrives after the screen started closing or that came back empty;
        // each picture list is handled separately and only when non-null.
        if (isFinishing()) return;
        if (response == null) return;


        if (damagePicAdapter != null && response.getDamageImgList() != null) {
            damagePicAdapter.appendPictures(response.getDamageImgList(), false);

            // The local list is cleared and refilled from the response, making the server's copy
            // the current state for later syncs and validation.
            damagePicUrls.clear();
            damagePicUrls.addAll(response.getDamageImgList());
        }

        if (orderPicAdapter != null && response.getServiceOrderPictureList() != null) {
            orderPicAdapter.appendPictures(response.getServiceOrderPictureList(), false);

            orderPicUrls.clear();
            orderPicUrls.addAll(response.getServiceOrderPictureList());
        }

    }

    private void submitServiceInfo() {
        HashMap<String, String> pics = new HashMap<>();
        // Only the repair-plan URLs travel with this request; damage photos reach the server
        // earlier through postPicsInfo on each upload and delete.
        pics.put("type", "6");
        pics.put("serviceId", serviceId);
        pics.put("servicePrice", "0");

        pics.put("serviceOrderPicture", new Gson().toJson(orderPicUrls));
        pics.put("appearanceConfirmationType", "1");

        mPresenter.submitService(pics);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse response) {
        ToastUtils.showSnackbarAlt(this, "提交成功！");

        //延迟跳转到服务订单列表
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, ServiceOrderActivity.class);
            intent.putExtra("index", 2);
            ArmsUtils.startActivity(intent);
            finish();
        }, 800);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One list is shared by both branches and cleared at the start of each; the two request
        // codes never match at once.
        List<String> selectList = new ArrayList<>();

        //损坏部位照片图片
        if (resultCode == RESULT_OK && requestCode == 14) {
            // 图片选择结果回调
            selectList.clear();
            // Branch for code 14, the damage grid; results are uploaded as type 1.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Compressed results use the compress path; images left uncompressed (below the
                // size threshold) use their original path.
                if (media.isCompressed()) {
                    selectList.add(media.getCompressPath());
                } else {
                    selectList.add(media.getPath());
                }
            }
            // An empty selection skips the wait dialog and the upload.
            if (selectList.size() > 0) {
                WaitDialog.show(this, "图片上传中");
                uploadPics(selectList, 1);
            }
        }

        //服务单图片
        if (resultCode == RESULT_OK && requestCode == 15) {
            // 图片选择结果回调
            selectList.clear();
            // Same path collection as the damage branch above.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    selectList.add(media.getCompressPath());
                } else {
                    selectList.add(media.getPath());
                }
            }
            if (selectList.size() > 0) {
                WaitDialog.show(this, "图片上传中");
                // Type 2 routes the uploaded URLs to the repair-plan adapter and posts flag 3.
                uploadPics(selectList, 2);
            }
        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Besides showing the message, this re-enables submission, so any presenter message after
        // a failed submit lets the user try again.
        ToastUtils.showSnackbarAlt(this, message);

        submitting = false;
    }


    @Override
    public void hideLoading() {
        // Clearing the flag here lets the submit button work again once the presenter's request
        // has finished.
        submitting = false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the mPresenter
        // used throughout the screen.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * 显示服务费弹框
     */
    @SuppressLint("CheckResult")
    private void showServiceFeeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScanServiceActivity.this, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = View.inflate(ScanServiceActivity.this, R.layout.service_popup_service_fee, null);
        builder.setCancelable(false);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);  //设置点击屏幕不消失
        dialog.show();
        //需放到show后设置大小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);

        // The "\n" splits the notice over two lines; the dialog closes only through tv_confirm.
        tv_content.setText("本次服务费用由车主自行承担\n请及时服务");

        tv_confirm.setOnClickListener(v -> dialog.dismiss());
    }
}

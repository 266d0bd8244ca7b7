/*
 * Collects a claim's evidence for a service order: damage photos, fault photos, plan photos, a
 * service-provider signature and a text note. It then submits the claim after a scan event.
 * initData requests a Qiniu upload token and the previously saved submission, which repopulates
 * the lists, radio buttons and signature label. Each photo adapter reports add and delete events
 * with its own type code. The add path opens the camera or gallery, and onActivityResult uploads
 * the compressed files through uploadPictures, then resends the whole list with submitPictures. A
 * sticky EventBus event with flag 7 runs validateAndConfirm, guarded by the busy flag, and a
 * confirm dialog then sends submitService.
 */
package com.evtara.fws.mvp.ui.moduleB;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.mvp.ui.moduleD.ServiceDetailPhotoAdapter;
import com.evtara.fws.mvp.ui.moduleD.ServiceOrderActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.CleanableEditText;
import com.evtara.fws.view.GlideEngine;
import com.evtara.fws.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanServiceSpecialTtxFrag extends BaseFragment<MainPresenter>
        implements MainContract.View, ServiceDetailPhotoAdapter.DeletePicListener, ServiceDetailPhotoAdapter.AddPicListener {
    public MaxRecyclerView mRecycler1, mRecycler2, mRecyclerFault;
    public LinearLayout mLlGroup, mLlFault;
    public RadioGroup mRgGroup;
    public RadioButton mRbOne, mRbTwo;
    public TextView mTvStep1, mTvDescribe,mTvStepFault,mTvTypeHint,mTvTypeTitle,mTvProviderTitle;
    public TextView mTvProvider;
    public CleanableEditText mEtTextExplain1;
    /**
     * True means no damage assessment is needed, and it is sent as appearanceConfirmationType "2".
     * False sends "1", shows the damage group, and makes validateAndConfirm require damage photos
     * and text.
     */
    public boolean appearanceConfirmedFlag = true;
    public int mBlack;
    /**
     * These lists are handed to the photo adapters at construction and hold the uploaded image
     * keys. They are serialized to JSON for each sync, and their sizes drive validation.
     */
    public ArrayList<String> damagePicList = new ArrayList<>(), serviceOrderPicList = new ArrayList<>()
            ,faultPicList=new ArrayList<>();
    public String[] hintTexts = new String[]{"* 请拍摄受损外观照片", "* 文字说明", "* 请上传当前里程数图片", "* 请拍摄该车的故障照片"};
    /**
     * It stays null until getQiNiuResult runs, and it is passed unchanged to every upload.
     */
    public String qiniuToken;
    public ServiceDetailPhotoAdapter damageAdapter, serviceOrderAdapter,faultAdapter;
    public String deletedPath;//具体的某一张被删除的图片path，不带其他参数
    /**
     * Set from the signature screen's result or from the saved submission. validateAndConfirm
     * refuses to go on while it is empty.
     */
    public String providerSign;//商家是否签字
    /**
     * It selects the plan titles and plan validation (3 or 4). The fault-photo section exists only
     * for 3.
     */
    public int claimType;
    public int claimId;
    public String serviceId;
    public String damageText,faultReason;//填写的文字
    /**
     * Blocks scan-triggered validation while true. initData sets it, and it is cleared by
     * hideLoading, showMessage, each failed validation step and the confirm dialog's cancel.
     */
    public boolean busy;

    /**
     * initData reads these argument keys back, and a missing key falls back to 0.
     */
    public static ScanServiceSpecialTtxFrag newInstance(int claimType, int claimId) {
        ScanServiceSpecialTtxFrag fragment = new ScanServiceSpecialTtxFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        bundle.putInt("CLAIM_ID", claimId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_scan_servicespecial_ttx, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order id is taken from shared preferences, not from the arguments, and defaults to
        // an empty string.
        serviceId = (String) SpManager.getInstance(getActivity()).get("ORDER_SERVICE_ID", "");
        Bundle bundle = getArguments();
        if (bundle != null) {
            claimType = bundle.getInt("CLAIM_TYPE", 0);
            claimId=bundle.getInt("CLAIM_ID",0);
        }
        // Starts busy so that a scan event arriving before the loading callbacks finish is
        // ignored.
        busy = true;
        // The token request is sent first so that it is likely present before the user picks a
        // photo. Nothing here waits for it.
        loadData();
        // For claim type 3 the title and hint switch on claimId: ids of 74 or more get the tire
        // texts, and smaller ids get the repair texts. Type 4 gets the maintenance texts, and
        // other types keep the layout defaults.
        if (claimType==3){
            mTvTypeTitle.setText(claimId>=74?"请上传补胎换胎方案":"请上传维修方案");
            mTvTypeHint.setText(claimId>=74?"方案以及轮胎损坏照片":"方案以及方案内容需要维修的部件照片");
        }else if (claimType==4){
            mTvTypeTitle.setText("请上传保养方案");
            mTvTypeHint.setText("方案以及方案内容需要更换的旧件照片");
        }

        // The fault section is shown only for type 3, matching initFaultRecycler and the fault
        // check in validateAndConfirm.
        if (claimType==3){
            mLlFault.setVisibility(View.VISIBLE);
            setHintText(mTvStepFault,hintTexts[3]);
        }

        setHintText(mTvStep1, hintTexts[0]);
        setHintText(mTvDescribe, hintTexts[1]);

        // The adapters must exist before loadSubmitInfo, because getSubmitInfoShowResult fills
        // each list only when its adapter is non-null.
        initPicRecyclers();
        initFaultRecycler();
        // The result arrives in getSubmitInfoShowResult.
        mPresenter.loadSubmitInfo(serviceId);
    }

    public final void loadData() {
        //先去获取七牛token
        mPresenter.loadQiniuToken();
    }

    /**
     * For claim types other than 3 faultAdapter stays null, so uploadPictures and
     * getSubmitInfoShowResult skip fault photos.
     */
    public final void initFaultRecycler() {
        if (claimType==3){
            //挂载故障拍照列表
            faultAdapter = new ServiceDetailPhotoAdapter(getActivity(), faultPicList, 18, 20);
            mRecyclerFault.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerFault.setAdapter(faultAdapter);
            faultAdapter.setDeleteListener(this);
            faultAdapter.setAddListener(this);
            mRecyclerFault.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The second constructor argument (14 for damage, 15 for service order, 18 for fault) comes
     * back as the type in onAdd and onDelete. For 14 and 18 it is also used as the camera request
     * code.
     */
    public final void initPicRecyclers() {
        //挂载损坏拍照列表
        damageAdapter = new ServiceDetailPhotoAdapter(getActivity(), damagePicList, 14, 20);
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(damageAdapter);
        damageAdapter.setDeleteListener(this);
        damageAdapter.setAddListener(this);

        //挂载服务单拍照列表
        serviceOrderAdapter = new ServiceDetailPhotoAdapter(getActivity(), serviceOrderPicList, 15, 20);
        mRecycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler2.setAdapter(serviceOrderAdapter);
        serviceOrderAdapter.setDeleteListener(this);
        serviceOrderAdapter.setAddListener(this);

        // Nested scrolling is turned off so that these grids scroll with their parent instead of
        // on their own.
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler2.setNestedScrollingEnabled(false);
    }

    /**
     * Colors the first asterisk with one color and everything after it with another. For "* 文字说明"
     * the asterisk is at index 0, so span [0,1) gets the first color and [1,6) the second. A hint
     * without "*" is set as plain text.
     */
    public final void setHintText(TextView textView, String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        if (hint.contains("*")) {
            int index = hint.indexOf("*");
            ForegroundColorSpan chartreuse = new ForegroundColorSpan(0xFFFF183B);
            builder.setSpan(chartreuse, index, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ForegroundColorSpan bgColor = new ForegroundColorSpan(0xFF1C1C1C);
            builder.setSpan(bgColor, index + 1, hint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(builder);
        } else {
            textView.setText(hint);
        }
    }

    /**
     * AntiShake drops a repeated click on the same view id before any branch runs.
     */
    public void onViewClick(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        int id = view.getId();
        // Request code 202 is what onActivityResult matches to read the "sign" extra.
        if (id == R.id.ll_scan) {
            //跳转到服务商签名页面
            Intent intent = new Intent(getActivity(), ServiceSignActivity.class);
            intent.putExtra("title", "服务商签字");
            startActivityForResult(intent, 202);
        } else if (id == R.id.tv_order_template) {
            //查看服务前确认单
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("top_title", "查看快修宝服务前确认单");
            intent.putExtra("isUrl", true);
            intent.putExtra("extra_is_order", true);
            intent.putExtra("isHide", true);
            intent.putExtra("service_id", serviceId);
            intent.putExtra("urls", "https://h5.example/service/show_serviceConfirmation");
            ArmsUtils.startActivity(intent);
        } else if (id == R.id.tv_call) {
            showCopyDialog();
        }
    }

    /**
     * Only the button being checked acts. The uncheck callback for the other button passes the
     * checked test and does nothing, so the flag and visibility follow the selected button.
     */
    public void onRadioCheck(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.rb_one:
                if (checked) {
                    mLlGroup.setVisibility(View.GONE);
                    appearanceConfirmedFlag = true;
                }
                break;
            case R.id.rb_two:
                if (checked) {
                    mLlGroup.setVisibility(View.VISIBLE);
                    appearanceConfirmedFlag = false;
                }
                break;
        }
    }

    /**
     * The flag argument becomes the camera request code, which is 18 when called from onAdd. The
     * reason typed here is kept in faultReason so that uploadPictures can watermark the first
     * fault photo with it.
     */
    public final void showFaultReasonDialog(int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_fault_text, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is made four fifths of the screen width. The window attributes are changed
        // after show(), when the window exists.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        CleanableEditText etDetail = view.findViewById(R.id.et_text);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // An empty reason keeps the dialog open and never starts the camera, so no fault photo
            // is taken without a reason.
            faultReason = TTUtil.trimmedText(etDetail);
            if (TextUtils.isEmpty(faultReason)) {
                ToastUtils.show(getActivity(), "请填写故障原因！");
                return;
            }
            //隐藏软件盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etDetail.getWindowToken(), 0);

            //跳转相机拍照
            PermissionHelper.requestCameraAndStorage(() ->
                    PictureSelector.create(ScanServiceSpecialTtxFrag.this).openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(flag));
            // The dialog closes as soon as the permission request starts, whether or not the
            // camera opens.
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows the invite-code tip string. Tapping the text copies that same string to the clipboard
     * and closes the dialog.
     */
    @SuppressLint("CheckResult")
    public final void showCopyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_common_tip, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = view.findViewById(R.id.tv_tip);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvContent.setText(getResources().getString(R.string.invite_code_tip));
        tvContent.setOnClickListener(v -> {
            String code = getResources().getString(R.string.invite_code_tip);
            DeviceUtils.copyTextToBoard(getActivity(), code);
            ToastUtils.showSnackbarAlt(getActivity(), "复制成功!");
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * This dialog is the last step before submitService. Its buttons decide whether the busy flag
     * is released.
     */
    @SuppressLint("CheckResult")
    public final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_confirm_info, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText("请确认信息是否正确");
        tvContent.setText("我们将审核您上传的信息");
        tvCancel.setOnClickListener(v -> {
            // Clears busy so that a later scan event can run validation again.
            busy = false;
            dialog.dismiss();
        });
        // busy stays true here, and the presenter callbacks hideLoading or showMessage clear it.
        tvConfirm.setOnClickListener(v -> {
            //提交信息到服务器，
            submitService();
            dialog.dismiss();
        });
    }

    /**
     * Request codes map to upload flags as follows: 14 (damage) to 1, 15 (service order) to 3, and
     * 18 (fault) to 0xB. Code 202 is the signature result, and any other code or a non-OK result
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One list is reused by each branch and cleared first. At most one branch matches, because
        // each tests a different request code.
        List<String> strings = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == 14) {
            strings.clear();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                // Only compressed images are uploaded. An uncompressed selection is dropped
                // without any message.
                if (localMedia.isCompressed()) {
                    String path = localMedia.getCompressPath();
                    strings.add(path);
                }
            }
            // If nothing compressed came back, no wait dialog is shown and nothing is uploaded.
            if (strings.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPictures(strings, 1);
            }
        }
        // The signature value goes straight to the server with flag 5 and an empty deleteKey. It
        // is not uploaded to Qiniu first.
        if (resultCode == RESULT_OK && requestCode == 202) {
            //签名页面返回
            providerSign = data.getStringExtra("sign");
            mTvProvider.setText("已签");
            //将已签名的地址提交给服务端
            submitPictures(5, providerSign, "");
        }

        if (resultCode == RESULT_OK && requestCode == 15) {
            strings.clear();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                if (localMedia.isCompressed()) {
                    String path = localMedia.getCompressPath();
                    strings.add(path);
                }
            }
            if (strings.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPictures(strings, 3);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 18) {
            strings.clear();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                if (localMedia.isCompressed()) {
                    String path = localMedia.getCompressPath();
                    strings.add(path);
                }
            }
            if (strings.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPictures(strings, 0xB);
            }
        }
    }

    /**
     * Deletes locally, then sends the server the remaining list with the removed key. The type
     * picks the list and its flag: 14 gives 1, 15 gives 3, and 18 gives 0xB.
     */
    @Override
    public void onDelete(int index, int type) {
        if (type == 14) {
            // An index at or past the list's end is ignored, so a stale position from the adapter
            // cannot throw.
            if (index < damagePicList.size()) {
                // Example: a list ["k1?imageslim", "k2"] with index 0 sends deleteKey "k1" and
                // images ["k2"].
                deletedPath = damagePicList.get(index).replace("?imageslim", "").trim();
                damagePicList.remove(index);
                submitPictures(1, new Gson().toJson(damagePicList), deletedPath);
            }
        }
        if (type == 15) {
            if (index < serviceOrderPicList.size()) {
                deletedPath = serviceOrderPicList.get(index).replace("?imageslim", "").trim();
                serviceOrderPicList.remove(index);
                submitPictures(3, new Gson().toJson(serviceOrderPicList), deletedPath);
            }
        }
        if (type == 18) {
            if (index < faultPicList.size()) {
                deletedPath = faultPicList.get(index).replace("?imageslim", "").trim();
                faultPicList.remove(index);
                submitPictures(0xB, new Gson().toJson(faultPicList), deletedPath);
            }
        }
    }

    /**
     * Type 15 offers camera or gallery, limited to restSizes picks. Type 18 asks for a fault
     * reason first. Any other type, 14 in practice, opens the camera with the type as its request
     * code.
     */
    @Override
    public void onAdd(int totalCount, int type, int restSizes) {
        if (type == 15) {
            showPickDialog(restSizes);
        } else if (type==18){
            // The fault camera is reached only after a non-empty reason is confirmed in
            // showFaultReasonDialog.
            showFaultReasonDialog(type);
        } else {
            //跳转系统拍照页面
            PermissionHelper.requestCameraAndStorage(() ->
                    PictureSelector.create(ScanServiceSpecialTtxFrag.this).openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(type));
        }
    }

    /**
     * The photo lists other than the service-order pictures are not included here. They were
     * already synced one by one through submitPictures.
     */
    public final void submitService() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", claimType + "");
        hashMap.put("serviceId", serviceId);
        hashMap.put("servicePrice", "0");
        // The service-order pictures are sent as a JSON array string of keys.
        hashMap.put("serviceOrderPicture", new Gson().toJson(serviceOrderPicList));
        if (!TextUtils.isEmpty(damageText)) {
            hashMap.put("damageText", damageText);
        }
        // Same mapping as in submitPictures: "2" when no assessment is needed, "1" otherwise.
        hashMap.put("appearanceConfirmationType", appearanceConfirmedFlag ? "2" : "1");
        mPresenter.submitService(hashMap);
    }

    /**
     * restSizes caps the selection at the free slots the adapter reported. If any of the three
     * permissions is denied, nothing happens and no message is shown.
     */
    public final void pickFromGallery(int restSizes) {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((RequestCallback) (allGranted, grantedList, deniedList) -> {
                    // Result code 15 routes the picked images to the service-order upload in
                    // onActivityResult.
                    if (allGranted) {
                        //跳转到相册
                        PictureSelector.create(ScanServiceSpecialTtxFrag.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .isCamera(true)
                                .maxSelectNum(restSizes)
                                .imageSpanCount(3)
                                .previewImage(true)
                                .isDragFrame(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(15);
                    }
                });
    }

    //跳转相机拍摄
    public final void openCamera2() {
        // Uses the same result code 15 as the gallery path, so camera shots also go to the
        // service-order list.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((RequestCallback) (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        //跳转系统拍照页面
                        PictureSelector.create(ScanServiceSpecialTtxFrag.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(15);
                    }
                });
    }

    /**
     * Unlike the other dialogs, this bottom sheet can be dismissed by back or by touching outside.
     * Choosing camera or album leads to result code 15.
     */
    public final void showPickDialog(int restSizes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_pick_pic, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        //设置弹窗位于屏幕底部
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MyDialogStyleBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvAlbum = view.findViewById(R.id.tv_album);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            openCamera2();

            dialog.dismiss();
        });
        tvAlbum.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            pickFromGallery(restSizes);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    //图片上传及提交到服务器
    public final void uploadPictures(List<String> imgUrlPaths, int picFlag) {
        //先将图片上传到云存储 得到返回结果
        QiniuCloudUtil.getInstance().uploadImages(imgUrlPaths, qiniuToken, new QiniuCloudUtil.PostPicResultListener() {
            // The new keys are appended to the matching adapter, then the fragment's list for that
            // category is sent with the same flag. The JSON therefore holds the new keys only if
            // appendPictures adds them to the list the adapter was built with.
            @Override
            public void onSuccess(List<String> keyList) {
                if (picFlag == 3) {
                    if (serviceOrderAdapter != null) {
                        serviceOrderAdapter.appendPictures(keyList, false);
                    }
                    submitPictures(3, new Gson().toJson(serviceOrderPicList), "");
                } else if (picFlag == 0xB){
                    // Only the first key is watermarked with faultReason. For keys [a, b], a is
                    // replaced by its watermarked form and b stays as it is.
                    if (keyList.size()>0){
                        String url = keyList.get(0);
                        url = TTUtil.addWatermark(url, faultReason);
                        keyList.set(0,url);
                    }
                    if (faultAdapter != null) {
                        faultAdapter.appendPictures(keyList, false);
                    }
                    submitPictures(0xB, new Gson().toJson(faultPicList), "");
                } else if (picFlag == 1) {
                    if (damageAdapter != null) {
                        damageAdapter.appendPictures(keyList, false);
                    }
                    submitPictures(1, new Gson().toJson(damagePicList), "");
                }
                // TipDialog.dismiss runs on both outcomes, after any branch or when picFlag
                // matches none of them.
                TipDialog.dismiss();
            }

            @Override
            public void onFail() {
                TipDialog.dismiss();
                // On failure a fresh token is requested for later uploads. The failed images are
                // not retried and no message is shown.
                loadData();
            }
        });
    }

    /**
     * Flag values used here: 1 for damage, 3 for service order, 5 for signature, and 0xB for
     * fault. str is the full current list as JSON, or the raw signature for flag 5, and path is
     * empty unless an image was deleted.
     */
    public final void submitPictures(int flag, String str, String path) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("serviceId", serviceId);
        hashMap.put("images", str);
        hashMap.put("submitUploadFlag", flag + "");
        hashMap.put("deleteKey", path);//被删除图片的path，非删除时为空串
        hashMap.put("appearanceConfirmationType", appearanceConfirmedFlag ? "2" : "1");//1需要定损 2无需定损 需要定损时必须上传受损外观照片跟文字说明

        mPresenter.submitInfo(hashMap);
    }

    /**
     * Injection must run before initData, because mPresenter is used there without a null check.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Clearing busy here is what reopens scan handling after presenter work ends.
     */
    @Override
    public void hideLoading() {
        busy = false;
    }

    /**
     * A server or error message also clears busy, so a failed submit lets the next scan event try
     * again.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(getActivity(), message);
        busy = false;
    }

    /**
     * Replaces any earlier token. onFail in uploadPictures requests this again.
     */
    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        qiniuToken = bean.getToken();
    }


    /**
     * Shows the server's message after each picture sync or delete.
     */
    @Override
    public void getSubmitInfoResult(BaseResponse baseResponse) {
        //上传图片后 提交服务器
        ToastUtils.showSnackbarAlt(getActivity(), baseResponse.getMsg());
    }

    /**
     * Restores a saved submission. The radio state, lists, note and signature are copied from the
     * response, so validateAndConfirm judges what was already saved.
     */
    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean bean) {
        // Skipped when the host activity is gone or finishing, because views and dialogs would no
        // longer be valid.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        // Only types 1 and 2 change the radio state. Any other value leaves the defaults, with the
        // flag true and the group hidden.
        if (bean.getAppearanceConfirmationType() == 2) {
            //无需定损
            mLlGroup.setVisibility(View.GONE);
            appearanceConfirmedFlag = true;
            mRbOne.setChecked(true);
            mRbTwo.setChecked(false);
        }
        if (bean.getAppearanceConfirmationType() == 1) {
            mLlGroup.setVisibility(View.VISIBLE);
            appearanceConfirmedFlag = false;
            mRbOne.setChecked(false);
            mRbTwo.setChecked(true);
        }

        // The local list is replaced, not merged, so later deletes use the same indexes as the
        // server's list.
        if (damageAdapter != null && bean.getDamageImgList() != null) {
            damageAdapter.appendPictures(bean.getDamageImgList(), false);
            damagePicList.clear();
            damagePicList.addAll(bean.getDamageImgList());
        }
        // faultAdapter is null for claim types other than 3, so saved fault pictures are ignored
        // for those types.
        if (faultAdapter != null && bean.getFaultPicList() != null) {
            faultAdapter.appendPictures(bean.getFaultPicList(), false);
            faultPicList.clear();
            faultPicList.addAll(bean.getFaultPicList());
        }

        if (!TextUtils.isEmpty(bean.getDamageText())) {
            mEtTextExplain1.setText(bean.getDamageText());
        }
        // An existing signature counts as signed, so the user does not need to sign again before
        // validation.
        if (!TextUtils.isEmpty(bean.getProviderPics())) {
            providerSign = bean.getProviderPics();
            //已经签过字
            mTvProvider.setText("已签");
        }

        if (serviceOrderAdapter != null && bean.getServiceOrderPictureList() != null) {
            serviceOrderAdapter.appendPictures(bean.getServiceOrderPictureList(), false);
            serviceOrderPicList.clear();
            serviceOrderPicList.addAll(bean.getServiceOrderPictureList());
        }
    }

    /**
     * After a successful submit, the order list screen opens after 800 ms and this host activity
     * finishes.
     */
    @Override
    public void getSubmitServiceResult(BaseResponse baseResponse) {
        ToastUtils.showSnackbarAlt(getActivity(), "提交成功！");
        //提交成功之后 跳转到服务单主页面
        new Handler().postDelayed(() -> {
            // The fragment may have been detached during the delay, in which case nothing is
            // started.
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), ServiceOrderActivity.class);
            intent.putExtra("index", 2);
            ArmsUtils.startActivity(intent);
            getActivity().finish();
        }, 800);
    }

    //确认信息扫码确认
    @Subscribe(sticky = true)
    public void scanSuccess(MessageEvent event) {
        // Only flag 7 is handled. While busy, the sticky event is left in place rather than
        // consumed.
        int eventFlag = (int) event.getData();
        if (eventFlag == 7) {
            if (!busy) {
                busy = true;
                validateAndConfirm();
                // The sticky event is removed only after validation has started, so it is not
                // handled again on the next delivery.
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message and clears
     * busy. The order is: damage photos and text (only when assessment is needed), fault photos
     * for type 3, the signature, then plan photos by claim type.
     */
    public final void validateAndConfirm() {
        // The note is read from the edit text only here, so damageText is set just before
        // submitService uses it.
        if (!appearanceConfirmedFlag) {
            //需定损
            damageText = TTUtil.trimmedText(mEtTextExplain1);
            if (damagePicList.size()==0){
                ToastUtils.showSnackbarAlt(getActivity(),"请拍摄受损外观照片");
                busy = false;
                return;
            }
            if (TextUtils.isEmpty(damageText)) {
                ToastUtils.showSnackbarAlt(getActivity(),"请填写文字说明");
                busy = false;
                return;
            }
        }
        // This check runs before the signature check, so a type 3 claim missing both shows the
        // fault-photo message first.
        if (faultPicList.size()==0&&claimType==3){
            ToastUtils.showSnackbarAlt(getActivity(),"请拍摄该车的故障照片");
            busy = false;
            return;
        }
        if (TextUtils.isEmpty(providerSign)) {
            ToastUtils.showSnackbarAlt(getActivity(),"服务商未签字");
            busy = false;
            return;
        }
        // A type 3 claim with claimId below 74 and no plan photos gets the repair-plan message.
        if (serviceOrderPicList.size() == 0&&claimType==3&&claimId<74) {
            ToastUtils.showSnackbarAlt(getActivity(),"请上传维修方案");
            busy = false;
            return;
        }
        // Reached for claimType 3 only when claimId is 74 or above, because every other type-3 id
        // was already stopped by the check above.
        if (serviceOrderPicList.size() == 0&&claimType==3) {
            ToastUtils.showSnackbarAlt(getActivity(),"请上传补胎换胎方案");
            busy = false;
            return;
        }
        if (serviceOrderPicList.size() == 0&&claimType==4) {
            ToastUtils.showSnackbarAlt(getActivity(),"请上传保养方案");
            busy = false;
            return;
        }
        // All checks passed. busy stays true until the dialog's cancel or the presenter callbacks
        // clear it.
        showConfirmDialog();
    }


    /**
     * Closes any kongzue dialogs still open, such as an upload wait dialog, when the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unloadAllDialog();
    }
}

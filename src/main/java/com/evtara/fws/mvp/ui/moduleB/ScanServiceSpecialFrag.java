/*
 * Drives a service-order submission screen for a special claim. It collects vehicle-appearance,
 * mileage, plan and (for claim type 3) fault photos, plus customer and provider signatures, and
 * records each change with the server as soon as it happens. Photos go from PictureSelector
 * through onActivityResult into uploadPics, which stores them on Qiniu with a token fetched by
 * requestOrderInfo, then into the matching adapter and a postUploadRecord call to the presenter.
 * Saved state comes back through loadSubmitInfo into getSubmitInfoShowResult. A sticky
 * MessageEvent with value 7 starts checkBeforeSubmit, then the confirm dialog, then
 * submitServiceInfo, and the busy flag stops a second run from starting while one is under way.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.evtara.fws.InitApplication;
import com.evtara.fws.R;
import com.evtara.fws.constant.MessageEvent;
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

/**
 * @Description 特殊险种
 */
public class ScanServiceSpecialFrag extends BaseFragment<MainPresenter>
        implements MainContract.View, ServiceDetailPhotoAdapter.DeletePicListener, ServiceDetailPhotoAdapter.AddPicListener {

    /**
     * Section shown only while the appearance is not confirmed; getSubmitInfoShowResult and
     * onRadioCheck always toggle it together with appearanceOk.
     */
    public LinearLayout mLlGroup;
    public int mBlack;

    public TextView mTvDescribe;
    public TextView mTvProvider;
    public TextView mTvCustomer;
    public TextView mTvProviderTitle;
    public TextView mTvCustomerTitle;

    /**
     * Stays null unless claimType is 3, because only setupRecyclerFault creates it; every use
     * below checks it for null first.
     */
    public ServiceDetailPhotoAdapter faultAdapter;
    public ServiceDetailPhotoAdapter damageAdapter;
    public ServiceDetailPhotoAdapter orderAdapter;

    public RadioGroup mRgGroup;

    public CleanableEditText mEtTextExplain1;
    public RadioButton mRbOne;
    public RadioButton mRbTwo;
    public MaxRecyclerView mRecycler1;
    public MaxRecyclerView mRecycler2;
    public MaxRecyclerView mRecycler3;
    public MaxRecyclerView mRecyclerFault;

    /**
     * True while startup loading or a submit run is under way. scanSuccess ignores events while it
     * is set. hideLoading, showMessage, each failed check in checkBeforeSubmit and the confirm
     * dialog's cancel button clear it.
     */
    public boolean busy;
    public String customerSign;                                       //客户签字
    public String providerSign;                                       //服务商签字
    /**
     * Holds the URL of the last deleted picture with its ?imageslim suffix stripped, as sent in
     * deleteKey.
     */
    public String removedUrl;                                         //删除图片
    /**
     * Refreshed only by checkBeforeSubmit when the appearance is unconfirmed; submitServiceInfo
     * sends it only when it is non-empty.
     */
    public String damageText;                                         //外观文字说明
    public TextView mTvStep1;
    public TextView mTvStep2;
    public TextView mTvStepFault;
    public TextView mTvTypeHint;
    public TextView mTvTypeTitle;
    public ServiceDetailPhotoAdapter mileageAdapter;
    public ServiceDetailPhotoAdapter extraAdapter;
    /**
     * Made visible by initData only for claim type 3.
     */
    public LinearLayout mLlFault;

    /**
     * Indices 0 to 3 are passed to setHighlightText in initData. Each entry starts with an
     * asterisk, so that character gets its own colour.
     */
    public String[] hintTexts = {
            "* 请拍摄受损外观照片",
            "* 文字说明",
            "* 请上传当前里程数图片",
            "* 请拍摄该车的故障照片",
            "* 请拍摄贵重物品照片"
    };
    /**
     * Read from SpManager under ORDER_SERVICE_ID in initData, falling back to an empty string. It
     * is sent with every upload record and with the final submit.
     */
    public String serviceId;                                           //服务单号
    /**
     * Each list is handed to its adapter's constructor in setupRecyclers or setupRecyclerFault. It
     * is serialised with Gson as the images value that postUploadRecord sends for its section.
     */
    public ArrayList<String> damagePics = new ArrayList<>();             //车外观图片
    public ArrayList<String> mileagePics = new ArrayList<>();             //当前里程数图片
    public ArrayList<String> orderPics = new ArrayList<>();             //方案图片
    public ArrayList<String> faultPics = new ArrayList<>();             //故障原因图片集合
    public ArrayList<String> extraPics = new ArrayList<>();
    /**
     * Sent as appearanceConfirmationType "2" when true and "1" when false by both postUploadRecord
     * and submitServiceInfo. It starts true, so the appearance counts as confirmed until the
     * server response or the radio group changes it.
     */
    public boolean appearanceOk = true;                             //是否确认(1没确认 2确认)
    /**
     * Read from the CLAIM_TYPE argument. Value 3 adds the fault section and fault check, and 3 and
     * 4 each choose plan texts and a plan check. Any other value, including the default 0, skips
     * all of these.
     */
    public int claimType;
    /**
     * Read from the CLAIM_ID argument and consulted only together with claimType 3, where 74 or
     * more selects the tyre-plan texts.
     */
    public int claimId;
    /**
     * Fault reason typed in showFaultReasonDialog; uploadPics passes it to TTUtil.addWatermark for
     * the first uploaded fault image.
     */
    public String imageSuffix;
    /**
     * Filled by getQiNiuResult. uploadPics uses whatever value is present at the time, so it is
     * null until the first token response arrives.
     */
    public String qiniuToken;

    /**
     * Presenter callback for the token requested by requestOrderInfo, both at startup and after a
     * failed upload.
     */
    @Override
    public void getQiNiuResult(QiNiuTokenBean result) {
        qiniuToken = result.getToken();
    }

    @Override
    public void getSubmitInfoResult(BaseResponse result) {
        // Called for the response to each postUploadRecord request; only the server's message is
        // shown.
        ToastUtils.show(getActivity(), result.getMsg());
    }

    /**
     * Restores a previously saved order: appearance state, photos per section, damage text,
     * signatures and plan photos.
     */
    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean result) {
        // Returns early when the host is gone or closing, because the response can arrive after
        // the user has left the screen.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (result == null) return;

        // Type 2 hides the damage section and checks the first button; type 1 shows it and checks
        // the second. Any other value leaves the current state untouched.
        if (result.getAppearanceConfirmationType() == 2) {
            mLlGroup.setVisibility(View.GONE);
            appearanceOk = true;
            mRbOne.setChecked(true);
            mRbTwo.setChecked(false);
        }
        if (result.getAppearanceConfirmationType() == 1) {
            mLlGroup.setVisibility(View.VISIBLE);
            appearanceOk = false;
            mRbOne.setChecked(false);
            mRbTwo.setChecked(true);
        }

        //外观图片
        if (damageAdapter != null) {
            if (result.getDamageImgList() != null) {
                // Each section hands the server list to its adapter, then replaces its local list
                // with the same URLs, so onDelete positions index into the server's order.
                damageAdapter.appendPictures(result.getDamageImgList(), false);
                damagePics.clear();
                damagePics.addAll(result.getDamageImgList());
            }
        }
        //当前里程数
        if (mileageAdapter != null) {
            if (result.getServiceMileagePicList() != null) {
                mileageAdapter.appendPictures(result.getServiceMileagePicList(), false);
                mileagePics.clear();
                mileagePics.addAll(result.getServiceMileagePicList());
            }
        }
        //故障原因
        if (faultAdapter != null) {
            if (result.getFaultPicList() != null) {
                faultAdapter.appendPictures(result.getFaultPicList(), false);
                faultPics.clear();
                faultPics.addAll(result.getFaultPicList());
            }
        }

        // An empty damage text from the server keeps whatever is already in the field.
        if (!TextUtils.isEmpty(result.getDamageText())) {
            mEtTextExplain1.setText(result.getDamageText());
        }

        // A stored, non-empty signature counts as signed, so checkBeforeSubmit will not ask for it
        // again.
        if (!TextUtils.isEmpty(result.getPatientPics())) {
            customerSign = result.getPatientPics();
            mTvCustomer.setText("已签");
        }
        if (!TextUtils.isEmpty(result.getProviderPics())) {
            providerSign = result.getProviderPics();
            mTvProvider.setText("已签");
        }

        if (orderAdapter != null) {
            if (result.getServiceOrderPictureList() != null) {
                orderAdapter.appendPictures(result.getServiceOrderPictureList(), false);
                orderPics.clear();
                orderPics.addAll(result.getServiceOrderPictureList());
            }
        }
    }

    @Override
    public void getSubmitServiceResult(BaseResponse result) {
        ToastUtils.show(getActivity(), "提交成功！");
        // After 800 ms the order list opens with index 2 and the host activity is finished.
        // getActivity is read inside the delayed task because the fragment may be detached by
        // then, in which case nothing happens.
        new Handler().postDelayed(() -> {
            Activity activity = getActivity();
            if (activity == null) return;
            Intent intent = new Intent(activity, ServiceOrderActivity.class);
            intent.putExtra("index", 2);
            ArmsUtils.startActivity(intent);
            activity.finish();
        }, 800);
    }

    @Override
    public void hideLoading() {
        // Clearing busy lets scanSuccess start a submit run again once the presenter finishes a
        // request.
        busy = false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
        // Builds the Dagger component with this fragment as the contract View, which injects the
        // mPresenter used by every request here.
        DaggerMainComponent
                .builder()
                .appComponent(component)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        serviceId = (String) SpManager.getInstance(getActivity()).get("ORDER_SERVICE_ID", "");

        Bundle arguments = getArguments();
        // Without arguments, claimType and claimId both stay 0, so no claim-specific text, fault
        // section or plan check applies.
        if (arguments != null) {
            claimType = arguments.getInt("CLAIM_TYPE", 0);
            claimId = arguments.getInt("CLAIM_ID", 0);
        }
        // busy is raised before the first requests, so a sticky scan event delivered during setup
        // cannot start a submit until the presenter reports back through hideLoading or
        // showMessage.
        busy = true;
        requestOrderInfo();

        // 提示文字处理
        if (claimType == 3) {
            // Example: claimId 80 shows the tyre-plan title and hint, while claimId 10 shows the
            // repair-plan ones.
            mTvTypeTitle.setText(claimId >= 74 ? "请上传补胎换胎方案" : "请上传维修方案");
            mTvTypeHint.setText(claimId >= 74 ? "方案以及轮胎损坏照片" : "方案以及方案内容需要维修的部件照片");
        } else if (claimType == 4) {
            mTvTypeTitle.setText("请上传保养方案");
            mTvTypeHint.setText("方案以及方案内容需要更换的旧件照片");
        }
        if (claimType == 3) {
            mLlFault.setVisibility(View.VISIBLE);
            setHighlightText(mTvStepFault, hintTexts[3]);
        }

        setHighlightText(mTvStep1, hintTexts[0]);
        setHighlightText(mTvDescribe, hintTexts[1]);
        setHighlightText(mTvStep2, hintTexts[2]);

        // The adapters are created before loadSubmitInfo is called, so getSubmitInfoShowResult
        // finds them non-null and can fill them.
        setupRecyclers();
        setupRecyclerFault();

        mPresenter.loadSubmitInfo(serviceId);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_service_special, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
        // Any message from the presenter also ends the busy state.
        busy = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One list is reused for every request code. Only one branch can match a given result, and
        // each branch clears the list before filling it.
        List<String> paths = new ArrayList<>();
        //车外观
        if (resultCode == Activity.RESULT_OK && (requestCode == 14)) {
            paths.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            if (paths.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPics(paths, 1);
            }
        }
        //里程数
        if (resultCode == Activity.RESULT_OK && (requestCode == 15)) {
            paths.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            if (paths.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPics(paths, 2);
            }
        }
        //客户签字
        if (resultCode == Activity.RESULT_OK && (requestCode == 201)) {
            // The signature screen returns its value in the sign extra. It is recorded at once
            // with flag 4 here, and flag 5 for the provider below, with an empty delete key.
            customerSign = data.getStringExtra("sign");
            mTvCustomer.setText("已签");
            postUploadRecord(4, customerSign, "");
        }
        //服务商签字
        if (resultCode == Activity.RESULT_OK && (requestCode == 202)) {
            providerSign = data.getStringExtra("sign");
            mTvProvider.setText("已签");
            postUploadRecord(5, providerSign, "");

        }
        //方案图片
        if (resultCode == Activity.RESULT_OK && (requestCode == 16)) {
            paths.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            if (paths.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPics(paths, 3);
            }
        }
        //故障原因图片
        if (resultCode == Activity.RESULT_OK && (requestCode == 18)) {
            paths.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            if (paths.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPics(paths, 11);
            }
        }

        // Request code 19 maps to upload flag 12 and extraPics.
        if (resultCode == Activity.RESULT_OK && (requestCode == 19)) {
            paths.clear();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                }
            }
            if (paths.size() > 0) {
                WaitDialog.show((BaseActivity) getActivity(), "图片上传中");
                uploadPics(paths, 12);
            }
        }

    }

    /**
     * Being sticky, an event posted before this subscriber registers is still delivered. Value 7
     * starts a submit run. The sticky event is removed only when a run actually starts, so while
     * busy is true it stays pending.
     */
    @Subscribe(sticky = true)
    public void scanSuccess(MessageEvent event) {
        int what = (int) event.getData();
        if (what == 7) {
            if (!busy) {
                busy = true;
                checkBeforeSubmit();
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }


    @Override
    public void onAdd(int position, int type, int count) {
        // Type 16 offers camera or gallery, with count as the gallery selection limit, and 18
        // first asks for a fault reason. Every other type opens the camera directly with the type
        // as request code, so the result lands in the matching onActivityResult branch.
        switch (type) {
            case 16:
                showPhotoPickerDialog(count);
                break;
            case 18:
                showFaultReasonDialog(type);
                break;
            default:
                PermissionHelper.requestCameraAndStorage(() ->
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(type));
                break;
        }
    }

    @Override
    public void onDelete(int position, int type) {
        // Each branch checks the position against its list, strips ?imageslim to form the delete
        // key, removes the entry and posts the remaining list. Example: damagePics ["a?imageslim",
        // "b"] with position 0 gives removedUrl "a" and flag 1 with images ["b"].
        if (type == 14 && position < damagePics.size()) {
            removedUrl = damagePics.get(position).replace("?imageslim", "").trim();
            damagePics.remove(position);
            postUploadRecord(1, new Gson().toJson(damagePics), removedUrl);
        }
        if (type == 15 && position < mileagePics.size()) {
            removedUrl = mileagePics.get(position).replace("?imageslim", "").trim();
            mileagePics.remove(position);
            postUploadRecord(2, new Gson().toJson(mileagePics), removedUrl);
        }
        if (type == 16 && position < orderPics.size()) {
            removedUrl = orderPics.get(position).replace("?imageslim", "").trim();
            orderPics.remove(position);
            postUploadRecord(3, new Gson().toJson(orderPics), removedUrl);
        }
        if (type == 18 && position < faultPics.size()) {
            removedUrl = faultPics.get(position).replace("?imageslim", "").trim();
            faultPics.remove(position);
            postUploadRecord(11, new Gson().toJson(faultPics), removedUrl);
        }
        if (type == 19 && position < extraPics.size()) {
            removedUrl = extraPics.get(position).replace("?imageslim", "").trim();
            extraPics.remove(position);
            postUploadRecord(12, new Gson().toJson(extraPics), removedUrl);
        }
    }

    public void onViewClick(View v) {
        // Repeated taps on the same view id are dropped by AntiShake.
        if (AntiShake.isDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_order_template:
                showCopyDialog();
                break;
            // Both signatures use ServiceSignActivity; request code 201 or 202 decides which one
            // onActivityResult stores and which flag it posts.
            case R.id.ll_customer:
                Intent intent = new Intent(getActivity(), ServiceSignActivity.class);
                intent.putExtra("title", "客户签字");
                startActivityForResult(intent, 201);
                break;
            case R.id.ll_scan:
                Intent intent2 = new Intent(getActivity(), ServiceSignActivity.class);
                intent2.putExtra("title", "服务商签字");
                startActivityForResult(intent2, 202);
                break;
        }
    }

    /**
     * Only checked=true is acted on, so the uncheck callback from the other button changes
     * nothing. The new appearanceOk value goes out with the next upload record and with the final
     * submit.
     */
    public void onRadioCheck(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_one:
                //确认
                if (checked) {
                    mLlGroup.setVisibility(View.GONE);
                    appearanceOk = true;
                }
                break;
            case R.id.rb_two:
                //未确认
                if (checked) {
                    appearanceOk = false;
                    mLlGroup.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unloadAllDialog();
    }

    /**
     * 上传多张图片
     */
    public final void uploadPics(List<String> path, int uploadWhat) {
        // Uploads with the current qiniuToken. On failure the dialog is closed and a new token is
        // requested through requestOrderInfo, and no record is posted.
        QiniuCloudUtil.getInstance().uploadImages(path, qiniuToken,
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onFail() {
                        TipDialog.dismiss();
                        requestOrderInfo();
                    }

                    @Override
                    public void onSuccess(List<String> images) {

                        // Only fault uploads are watermarked, and only their first returned URL,
                        // using the reason from showFaultReasonDialog. An empty result list is
                        // passed on unchanged.
                        if (uploadWhat == 11) {
                            if (images.size() > 0) {
                                String firstImage = images.get(0);
                                images.set(0, TTUtil.addWatermark(firstImage, imageSuffix));
                            }
                        }

                        // Each flag appends the new URLs to its adapter, if one exists, then posts
                        // its section list as JSON with an empty delete key.
                        if (uploadWhat == 1) {
                            if (damageAdapter != null) {
                                damageAdapter.appendPictures(images, false);
                            }
                            postUploadRecord(1, new Gson().toJson(damagePics), "");
                        }
                        if (uploadWhat == 2) {
                            if (mileageAdapter != null) {
                                mileageAdapter.appendPictures(images, false);
                            }
                            postUploadRecord(2, new Gson().toJson(mileagePics), "");
                        }
                        if (uploadWhat == 3) {
                            if (orderAdapter != null) {
                                orderAdapter.appendPictures(images, false);
                            }
                            postUploadRecord(3, new Gson().toJson(orderPics), "");
                        }
                        if (uploadWhat == 11) {
                            if (faultAdapter != null) {
                                faultAdapter.appendPictures(images, false);
                            }
                            postUploadRecord(11, new Gson().toJson(faultPics), "");
                        }
                        if (uploadWhat == 12) {
                            if (extraAdapter != null) {
                                extraAdapter.appendPictures(images, false);
                            }
                            postUploadRecord(12, new Gson().toJson(extraPics), "");
                        }
                        // The dialog is dismissed only after the record request for the flag has
                        // been sent.
                        TipDialog.dismiss();
                    }
                });
    }

    //提交上传记录
    public final void postUploadRecord(int uploadWhat, String url, String removeUrl) {
        // Every photo or signature change passes through here. The flag picks the section (1
        // appearance, 2 mileage, 3 plan, 4 customer signature, 5 provider signature, 11 fault, 12
        // extra list), images carries the JSON list or signature value, and deleteKey is empty
        // except for deletions.
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceId", serviceId);
        params.put("images", url);
        params.put("submitUploadFlag", uploadWhat + "");
        params.put("deleteKey", removeUrl);
        params.put("appearanceConfirmationType", appearanceOk ? "2" : "1");
        mPresenter.submitInfo(params);
    }


    /**
     * Asks the presenter for a new upload token, which is delivered to getQiNiuResult; it is
     * called at startup and after each failed upload.
     */
    public final void requestOrderInfo() {
        mPresenter.loadQiniuToken();
    }


    /**
     * Only claim type 3 gets a fault grid; for other types faultAdapter stays null and
     * mRecyclerFault is given no adapter.
     */
    public final void setupRecyclerFault() {
        if (claimType != 3) return;
        faultAdapter = new ServiceDetailPhotoAdapter(getActivity(), faultPics, 18, 20);
        mRecyclerFault.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerFault.setAdapter(faultAdapter);
        faultAdapter.setDeleteListener(this);
        faultAdapter.setAddListener(this);
        mRecyclerFault.setNestedScrollingEnabled(false);
    }

    /**
     * Builds three five-column grids that use this fragment as add and delete listener, each built
     * with its own list and one of the type values 14, 15 or 16 that onAdd and onDelete branch on.
     * Disabling nested scrolling leaves scrolling to the enclosing container.
     */
    public final void setupRecyclers() {
        damageAdapter = new ServiceDetailPhotoAdapter(getActivity(), damagePics, 14, 20);
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(damageAdapter);
        damageAdapter.setDeleteListener(this);
        damageAdapter.setAddListener(this);

        mileageAdapter = new ServiceDetailPhotoAdapter(getActivity(), mileagePics, 15, 1);
        mRecycler2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler2.setAdapter(mileageAdapter);
        mileageAdapter.setDeleteListener(this);
        mileageAdapter.setAddListener(this);


        orderAdapter = new ServiceDetailPhotoAdapter(getActivity(), orderPics, 16, 20);
        mRecycler3.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecycler3.setAdapter(orderAdapter);
        orderAdapter.setDeleteListener(this);
        orderAdapter.setAddListener(this);
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler2.setNestedScrollingEnabled(false);
        mRecycler3.setNestedScrollingEnabled(false);
    }

    /**
     * 选择拍摄类型弹窗
     */
    public final void showPhotoPickerDialog(int count) {
        // A bottom sheet with camera, gallery and cancel. Both photo paths return their result
        // under request code 16, so it lands in the plan section, and count becomes the gallery
        // selection limit.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFs_pickerView);
        View view = View.inflate(getActivity(), R.layout.dialog_photo_picker, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Spans the full width at the bottom of the screen, with its height wrapping the content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation_pickerView);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView takePhotoBtn, choosePhotoBtn, cancelBtn;
        takePhotoBtn = view.findViewById(R.id.btn_capture_photo);
        choosePhotoBtn = view.findViewById(R.id.btn_choose_photo);
        cancelBtn = view.findViewById(R.id.tv_cancel);

        takePhotoBtn.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            // A double tap is ignored; otherwise the picker starts and then the sheet closes.
            captureFromCamera();
            dialog.dismiss();
        });
        choosePhotoBtn.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            pickFromGallery(count);
            dialog.dismiss();
        });
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 从相册选择
     */
    public final void pickFromGallery(int count) {
        // All three permissions must be granted; if any is denied, nothing opens. maxSelectNum
        // caps the selection at the count passed in from onAdd.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .isCamera(true)
                                .maxSelectNum(count)
                                .imageSpanCount(3)
                                .previewImage(true)
                                .isDragFrame(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(16);
                    }
                });
    }

    /**
     * 从相机拍照
     */
    public final void captureFromCamera() {
        // Uses the same permission gate as pickFromGallery, but opens the camera for a single
        // photo, which is returned under code 16.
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
                                .forResult(16);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void showCopyDialog() {
        // A dialog that back presses and outside taps cannot close, showing the consult number
        // from resources. Tapping the number copies it and closes the dialog. Its width is four
        // fifths of the screen, for example 864 px on a 1080 px screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFs_pickerView);
        View view = View.inflate(getActivity(), R.layout.dialog_contact_customer, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvClose = view.findViewById(R.id.tv_confirm);

        tvNumber.setText(getResources().getString(R.string.number_consult));

        tvNumber.setOnClickListener(v -> {
            String phone = getResources().getString(R.string.number_consult);
            DeviceUtils.copyTextToBoard(getActivity(), phone);
            ToastUtils.show(getActivity(), "复制成功!");
            dialog.dismiss();
        });
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and clears
     * busy so the next scan event can try again. The order is: appearance photos and text (only
     * when unconfirmed), fault photos (type 3), mileage photo, customer signature, provider
     * signature, then plan photos for type 3 or 4.
     */
    public final void checkBeforeSubmit() {
        if (!appearanceOk) {
            // damageText is read only here and only when the appearance is unconfirmed, so when
            // the appearance is confirmed it keeps any earlier value.
            damageText = TTUtil.trimmedText(mEtTextExplain1);
            if (damagePics.size() == 0) {
                ToastUtils.show(getActivity(), "请拍摄受损外观照片");
                busy = false;
                return;
            }
            if (TextUtils.isEmpty(damageText)) {
                ToastUtils.show(getActivity(), "请填写文字说明");
                busy = false;
                return;
            }
        }
        if (faultPics.size() == 0 && claimType == 3) {
            ToastUtils.show(getActivity(), "请拍摄该车的故障照片");
            busy = false;
            return;
        }

        if (mileagePics.size() == 0) {
            ToastUtils.show(getActivity(), "请上传当前里程数图片");
            busy = false;
            return;
        }
        if (TextUtils.isEmpty(customerSign)) {
            ToastUtils.show(getActivity(), "客户未签字");
            busy = false;
            return;
        }
        if (TextUtils.isEmpty(providerSign)) {
            ToastUtils.show(getActivity(), "服务商未签字");
            busy = false;
            return;
        }
        // For claim type 3, claimId 74 and above gets the tyre-plan message and every lower id
        // gets the repair-plan message.
        if (orderPics.size() == 0 && claimType == 3 && claimId < 74) {
            ToastUtils.show(getActivity(), "请上传维修方案");
            busy = false;
            return;
        }
        // Reached for type 3 only when claimId is 74 or more, because lower ids already returned
        // above.
        if (orderPics.size() == 0 && claimType == 3) {
            ToastUtils.show(getActivity(), "请上传补胎换胎方案");
            busy = false;
            return;
        }
        // Types other than 3 and 4 need no plan photos to pass.
        if (orderPics.size() == 0 && claimType == 4) {
            ToastUtils.show(getActivity(), "请上传保养方案");
            busy = false;
            return;
        }
        // busy stays true while the confirm dialog is open; its cancel button clears it.
        showConfirmDialog();
    }

    /**
     * 提交前跳确认弹窗
     */
    @SuppressLint("CheckResult")
    public final void showConfirmDialog() {
        // Back presses and outside taps cannot close this dialog, so cancel is the only way out
        // other than confirming.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFs_pickerView);
        View view = View.inflate(getActivity(), R.layout.dialog_confirm_submit, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle, tvTitle2, tvCancel, tvConfirm;
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle2 = view.findViewById(R.id.tv_title_2);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText("请确认信息是否正确");
        tvTitle2.setText("我们将审核您上传的信息");
        tvCancel.setOnClickListener(v -> {
            busy = false;
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            submitServiceInfo();
            dialog.dismiss();
        });
    }

    public final void submitServiceInfo() {
        // Sends the claim type, order id, a fixed servicePrice of "0", the plan photo list as
        // JSON, the damage text when present and the appearance state. The other photo sections
        // and the signatures were already recorded one by one through postUploadRecord.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", claimType + "");
        params.put("serviceId", serviceId);
        params.put("servicePrice", "0");
        params.put("serviceOrderPicture", new Gson().toJson(orderPics));
        if (!TextUtils.isEmpty(damageText)) {
            params.put("damageText", damageText);
        }
        params.put("appearanceConfirmationType", appearanceOk ? "2" : "1");
        mPresenter.submitService(params);
    }

    /**
     * 故障原因弹窗
     */
    public final void showFaultReasonDialog(int requestCode) {
        // Asks for the fault reason before the camera opens; the reason is kept in imageSuffix for
        // the watermark added in uploadPics.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogFs_pickerView);
        View view = View.inflate(getActivity(), R.layout.dialog_fault_reason, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        CleanableEditText etReason;
        TextView tvCancel, tvConfirm;

        etReason = view.findViewById(R.id.et_reason);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            imageSuffix = TTUtil.trimmedText(etReason);
            // An empty reason keeps the dialog open and shows a toast.
            if (TextUtils.isEmpty(imageSuffix)) {
                ToastUtils.show((Context) getActivity(), "请填写故障原因！");
                return;
            }
            // The keyboard is closed before the camera starts. The requestCode passed in from
            // onAdd is 18, so the photo reaches the fault branch of onActivityResult.
            InputMethodManager imManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.hideSoftInputFromWindow(etReason.getWindowToken(), 0);
            PermissionHelper.requestCameraAndStorage(() ->
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(requestCode));
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 设置提示文字
     */
    public final void setHighlightText(TextView textView, String str) {
        // The first asterisk gets one colour and everything after it another, while any text
        // before it keeps the default colour. Example: "* 文字说明" has its asterisk at index 0,
        // giving spans 0 to 1 and 1 to the end. Strings without an asterisk are set unstyled.
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        if (str.contains("*")) {
            int indexOf = str.indexOf("*");
            spannable.setSpan(new ForegroundColorSpan(0xFFFF183B), indexOf, indexOf + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xFF1C1C1C), indexOf + 1, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(str);
        }
    }

    /**
     * Stores the claim type and id as the arguments that initData reads.
     */
    public static ScanServiceSpecialFrag newInstance(int type, int claimId) {
        ScanServiceSpecialFrag fragment = new ScanServiceSpecialFrag();
        Bundle args = new Bundle();
        args.putInt("CLAIM_TYPE", type);
        args.putInt("CLAIM_ID", claimId);
        fragment.setArguments(args);
        return fragment;
    }
}

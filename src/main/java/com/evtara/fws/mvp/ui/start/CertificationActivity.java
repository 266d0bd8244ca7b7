/*
 * Collects enterprise certification data on one screen. initData gives the ten field titles a red
 * trailing asterisk, then asks the presenter for an upload token and the shop name. Tapping one of
 * three image slots records the active slot in uploadType and opens the picker with request code
 * 1. onActivityResult then uploads the chosen file, and the success callback stores the returned
 * address in the matching path field. Submit checks the text fields and all three addresses, then
 * sends one parameter map through the presenter; its result opens StatusActivity and closes this
 * screen. Signing results arrive as AuthEvent on processResult, which drives the OAuth status
 * request and the screens that follow.
 */
package com.evtara.fws.mvp.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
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
import com.evtara.fws.di.component.DaggerStartComponent;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.CertificationEBean;
import com.evtara.fws.mvp.model.entity.OAuthStatusBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.ShopNameBean;
import com.evtara.fws.mvp.presenter.StartPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.view.CleanableEditText;
import com.evtara.fws.view.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 企业认证
 */
public class CertificationActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    @BindView(R.id.tv_shop_name)
    public TextView mTvShopName;
    @BindView(R.id.tv_title_1)
    public TextView mTvTitle1;
    @BindView(R.id.et_credit_code)
    public CleanableEditText mEtCreditCode;
    @BindView(R.id.tv_title_2)
    public TextView mTvTitle2;
    @BindView(R.id.et_legal_person)
    public CleanableEditText mEtLegalPerson;
    @BindView(R.id.tv_title_3)
    public TextView mTvTitle3;
    @BindView(R.id.et_legal_number)
    public CleanableEditText mEtLegalNumber;
    @BindView(R.id.tv_title_4)
    public TextView mTvTitle4;
    @BindView(R.id.et_legal_phone)
    public CleanableEditText mEtLegalPhone;
    @BindView(R.id.tv_title_5)
    public TextView mTvTitle5;
    @BindView(R.id.et_business_account)
    public CleanableEditText mEtBusinessAccount;
    @BindView(R.id.tv_title_6)
    public TextView mTvTitle6;
    @BindView(R.id.et_bank_name)
    public CleanableEditText mEtBankName;
    @BindView(R.id.et_business_name)
    public CleanableEditText mEtBusinessName;
    @BindView(R.id.et_bank_address)
    public CleanableEditText mEtBankAddress;
    @BindView(R.id.tv_title_7)
    public TextView mTvTitle7;
    @BindView(R.id.iv_business)
    public ImageView mIvBusiness;
    @BindView(R.id.tv_title_8)
    public TextView mTvTitle8;
    @BindView(R.id.tv_title_9)
    public TextView mTvTitle9;
    @BindView(R.id.tv_title_10)
    public TextView mTvTitle10;
    @BindView(R.id.iv_add_1)
    public ImageView mIvAdd1;
    @BindView(R.id.iv_add_2)
    public ImageView mIvAdd2;

    /**
     * Filled by getQiNiuResult and passed to every upload; a failed upload requests a fresh one.
     */
    public String qiNiuToken;//七牛云token
    public String businessLicensePath;//营业执照
    public String idCardFrontPath;//身份证正面地址
    public String idCardBackPath;//身份证反面地址
    /**
     * Set by onViewClick before the picker opens and read later in the upload success callback, so
     * it decides which path field and ImageView receive the result; it keeps its last value
     * between picks.
     */
    public int uploadType;//1:营业执照 2:身份证正面 3:身份证反面
    /**
     * Set true by getCertificationResult and false by getOAuthStatusResult; processResult acts on
     * a successful "will" event only while it is true.
     */
    public boolean certified;//认证资料是否已提交
    /**
     * Guards the submit branch of onViewClick; set before the request goes out and cleared by
     * hideLoading or getCertificationResult.
     */
    public boolean submitting;// 是否正在提交（防止重复提交）

    /**
     * Last URL from getOAuthStatusResult, handed straight to startEsignAuth.
     */
    public String oAuthUrl;//电子签署链接

    /**
     * Reused on each submit: cleared, refilled with the front ID address and then the back one,
     * and serialized to JSON.
     */
    public List<String> imagePaths = new ArrayList<>();

    // 标题文本数组
    public String[] titleTexts = {
            "统一社会信用代码 *",
            "法定代表人/负责人 *",
            "法人身份证号 *",
            "法人手机号 *",
            "企业对公账户 *",
            "开户行 *",
            "开户行地址 *",
            "营业执照名称 *",
            "营业执照 *",
            "法人身份证照片 *"
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification;
    }

    /**
     * The token and shop name requests only start here; their values arrive later through
     * getQiNiuResult and getShopNameResult.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each title's index in titleTexts matches the number in its view name, so titleTexts[0]
        // goes to title 1 and titleTexts[9] to title 10.
        setTitleWithHighlight(mTvTitle1, titleTexts[0]);
        setTitleWithHighlight(mTvTitle2, titleTexts[1]);
        setTitleWithHighlight(mTvTitle3, titleTexts[2]);
        setTitleWithHighlight(mTvTitle4, titleTexts[3]);
        setTitleWithHighlight(mTvTitle5, titleTexts[4]);
        setTitleWithHighlight(mTvTitle6, titleTexts[5]);
        setTitleWithHighlight(mTvTitle7, titleTexts[6]);
        setTitleWithHighlight(mTvTitle8, titleTexts[7]);
        setTitleWithHighlight(mTvTitle9, titleTexts[8]);
        setTitleWithHighlight(mTvTitle10, titleTexts[9]);

        mPresenter.getQiNiuToken();//获取七牛token
        mPresenter.getShopName();
    }

    /**
     * Injects mPresenter, which initData, the upload failure path and submit all call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this,message);
    }

    /**
     * Clears the submit guard, then closes the dialog after a 200 ms timer rather than at once.
     */
    @Override
    public void hideLoading() {
        submitting = false;
        RxTimeUtils.startTimer(200L, aLong -> TipDialog.dismiss());
    }

    /**
     * Cancels that pending timer and releases the dialog library's open dialogs, so none outlives
     * the visible screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
    }

    @OnClick({R.id.iv_add_1,R.id.iv_add_2, R.id.iv_business, R.id.btn_submit})
    public void onViewClick(View view) {
        // Repeated taps on the same view id are dropped before any branch runs.
        if(AntiShake.isDoubleClick(view.getId()))return;
        switch (view.getId()) {
            case R.id.iv_business:
                // Slot codes are 1 for the licence, 2 for the ID front and 3 for the ID back; the
                // upload callback reads the code when the upload finishes.
                uploadType = 1;
                toUploadImg();
                break;
            case R.id.iv_add_1:
                uploadType = 2;
                toUploadImg();
                break;
            case R.id.iv_add_2:
                uploadType = 3;
                toUploadImg();
                break;
            case R.id.btn_submit:
                // A tap while a request is in flight is ignored until submitting is cleared.
                if(!submitting)
                    submitCertification();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<String> mImageFiles = new ArrayList<>();// 图片文件地址集合
        // Request code 1 matches forResult(1) in toUploadImg; cancelled picks and other codes do
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mImageFiles.clear();
            List<LocalMedia> mLocalMedias = PictureSelector.obtainMultipleResult(data);//获取图片地址集合
            for (LocalMedia media : mLocalMedias) {
                // Compressed entries use the compressed file; others keep their original path.
                if (media.isCompressed()) {//是否已压缩
                    mImageFiles.add(media.getCompressPath());//压缩后地址
                } else {
                    mImageFiles.add(media.getPath());
                }
            }
            // The picker runs in single-select mode, so the list normally holds one path.
            uploadImages(mImageFiles);
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImages(List<String> filePaths) {
        // The wait dialog stays up until one of the two callbacks dismisses it.
        WaitDialog.show(this, "上传中...");

        QiniuCloudUtil.getInstance().uploadImages(filePaths, qiNiuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                TipDialog.dismiss();
                // On failure the token is requested again so the next pick can use a fresh one,
                // and the slot's path field keeps its previous value.
                mPresenter.getQiNiuToken();
            }

            @Override
            public void onSuccess(List<String> pathList) {
                TipDialog.dismiss();
                // Only the first returned address is used, matched to the slot in uploadType; for
                // example, code 2 fills idCardFrontPath and previews it in mIvAdd1.
                switch (uploadType) {
                    case 1:
                        businessLicensePath = pathList.get(0);
                        GlideUtil.loadRoundedCorners(CertificationActivity.this, pathList.get(0), mIvBusiness, DensityUtil.dpToPx(1.0F));
                        break;
                    case 2:
                        idCardFrontPath = pathList.get(0);
                        GlideUtil.loadRoundedCorners(CertificationActivity.this, pathList.get(0), mIvAdd1, DensityUtil.dpToPx(1.0F));
                        break;
                    case 3:
                        idCardBackPath = pathList.get(0);
                        GlideUtil.loadRoundedCorners(CertificationActivity.this, pathList.get(0), mIvAdd2, DensityUtil.dpToPx(1.0F));
                        break;
                }
            }
        });
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean data) {
        // Replaces the token used by later uploads.
        qiNiuToken = data.getToken();
    }

    public void toUploadImg() {
        // The gallery opens only after camera and storage permission is granted, in single-select
        // mode with a camera button and compression on; its result returns to onActivityResult
        // under request code 1.
        PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(CertificationActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.getInstance())
                .isCamera(true)//是否显示拍照按钮
                .selectionMode(1)//单选or多选
                .imageSpanCount(3)//每行显示个数 int
                .previewImage(true)//是否可预览图片
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .compress(true)//是否开启压缩
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .forResult(1));//结果回调onActivityResult code
    }

    /**
     * Reads each field trimmed, checks the fields in a fixed order and shows the toast for the
     * first empty one, so at most one message appears per tap.
     */
    public final void submitCertification() {
        String creditCode = TTUtil.trimmedText(mEtCreditCode);
        String legalPerson = TTUtil.trimmedText(mEtLegalPerson);
        String legalNumber = TTUtil.trimmedText(mEtLegalNumber);
        String legalPhone = TTUtil.trimmedText(mEtLegalPhone);
        String businessAccount = TTUtil.trimmedText(mEtBusinessAccount);
        String bankName = TTUtil.trimmedText(mEtBankName);
        String businessName = TTUtil.trimmedText(mEtBusinessName);
        String bankAddress = TTUtil.trimmedText(mEtBankAddress);

        if (TextUtils.isEmpty(creditCode)) {
            ToastUtils.show(this,getResources().getString(R.string.input_credit_code));
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            ToastUtils.show(this,getResources().getString(R.string.input_legal_name));
            return;
        }

        if (TextUtils.isEmpty(legalNumber)) {
            ToastUtils.show(this,getResources().getString(R.string.input_legal_number));
            return;
        }

        if (TextUtils.isEmpty(legalPhone)) {
            ToastUtils.show(this,getResources().getString(R.string.input_legal_phone));
            return;
        }

        if (TextUtils.isEmpty(businessAccount)) {
            ToastUtils.show(this,getResources().getString(R.string.input_business_account));
            return;
        }

        if (TextUtils.isEmpty(businessAccount)) {
            ToastUtils.show(this,getResources().getString(R.string.input_business_account));
            return;
        }

        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(this,getResources().getString(R.string.input_bank_name));
            return;
        }

        if (TextUtils.isEmpty(bankAddress)) {
            ToastUtils.show(this,getResources().getString(R.string.input_back_address));
            return;
        }

        if (TextUtils.isEmpty(businessName)) {
            ToastUtils.show(this,getResources().getString(R.string.input_business_name));
            return;
        }

        // All three image addresses are required, and each is set only by a successful upload.
        if (TextUtils.isEmpty(businessLicensePath)) {
            ToastUtils.show(this,"请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(idCardFrontPath)) {
            ToastUtils.show(this,"请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(idCardBackPath)) {
            ToastUtils.show(this,"请上传身份证反面");
            return;
        }

        imagePaths.clear();
        if (!TextUtils.isEmpty(idCardFrontPath)) {
            imagePaths.add(idCardFrontPath);
        }
        if (!TextUtils.isEmpty(idCardBackPath)) {
            imagePaths.add(idCardBackPath);
        }

        // Set before the dialog appears so a fast second tap is already blocked.
        submitting = true;
        WaitDialog.show(this, "提交中...");

        // The ID card addresses go as a JSON array string, such as ["front","back"], under
        // legalAuthPicture, while the licence address goes as a plain string.
        String picture = new Gson().toJson(imagePaths);
        Map<String, String> params = new HashMap<>();
        params.put("socialCode", creditCode);
        params.put("legalName", legalPerson);
        params.put("identityCard", legalNumber);
        params.put("legalMobile", legalPhone);
        params.put("corporateAccount", businessAccount);
        params.put("openBank", bankName);
        params.put("openBankAddress", bankAddress);
        params.put("businessLicenseName", businessName);
        params.put("businessLicense", businessLicensePath);
        params.put("legalAuthType", "1");
        params.put("legalAuthPicture", picture);
        mPresenter.submitCertification(params);
    }

    @Override
    public void getCertificationResult(CertificationEBean data) {
        // On success the flags are reset and the dialog closed; finish removes this form from the
        // back stack after StatusActivity starts.
        certified = true;
        submitting = false;
        TipDialog.dismiss();
        ArmsUtils.startActivity(StatusActivity.class);
        finish();
    }

    @Override
    public void getOAuthStatusResult(OAuthStatusBean data) {
        // A null result is ignored, leaving certified and oAuthUrl unchanged.
        if(data == null)
            return;

        // Clearing certified stops later "will" success events from requesting the OAuth status
        // again.
        certified = false;
        oAuthUrl = data.getUrl();
        startEsignAuth(oAuthUrl);
    }

    @Override
    public void getShopNameResult(ShopNameBean data) {
        // The label keeps its layout text unless the provider object exists and its name is
        // non-empty.
        if(data.getCarServiceProviderVo() != null && !TextUtils.isEmpty(data.getCarServiceProviderVo().getName())){
            mTvShopName.setText(data.getCarServiceProviderVo().getName());
        }
    }

    /**
     * Colours only the final character, so every title must end in the marker; for example, "法人手机号
     * *" has length 7, and the span covers index 6 to 7, the asterisk. An empty text gives a start
     * of -1, which setSpan rejects.
     */
    public final void setTitleWithHighlight(TextView textView, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // 设置最后一个字符为红色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF183B);
        builder.setSpan(redSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(builder);
    }

    /**
     * Does nothing for an empty URL; otherwise it asks for camera, storage and phone-state
     * permission and opens the signing page only if all three are granted, with no message on
     * denial.
     */
    public final void startEsignAuth(String esignRegisterUrl) {
        if (!TextUtils.isEmpty(esignRegisterUrl)) {
            PermissionX.init(this).permissions(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_PHONE_STATE
                    ).request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            EsignSdk.getInstance().startH5Activity(this, esignRegisterUrl);
                        }
                    });

        }
    }

    /**
     * Receives signing results as a JSON string whose "key" names the step and whose "res" gives
     * the outcome; only success outcomes act.
     */
    @Subscribe
    public void processResult(AuthEvent authEvent) {
        JSONObject jsonObject = JSON.parseObject(authEvent.result);
        String key = jsonObject.getString("key");
        String res = jsonObject.getString("res");
        //处理签署结果
        if (key.equals("realName") && res.equals("success")) {//实名认证成功
            // After real-name success the page closes and the OAuth status is fetched;
            // getOAuthStatusResult then reopens the page at the returned URL.
            EsignSdk.getInstance().finishH5Activity();
            WaitDialog.show(this, "去签署...");
            mPresenter.getOAuthStatus();//OAuth
        }

        // The same step for the will check runs only while certified is true.
        if (key.equals("will") && res.equals("success") && certified) {//意愿认证成功
            EsignSdk.getInstance().finishH5Activity();
            WaitDialog.show(this, "去签署...");
            mPresenter.getOAuthStatus();//OAuth
        }

        // A completed signature ends the flow: the page closes and EarnestPayNoActivity replaces
        // this screen.
        if (key.equals("sign") && res.equals("success")) {//签署成功
            EsignSdk.getInstance().finishH5Activity();
            ArmsUtils.startActivity(EarnestPayNoActivity.class);
            finish();
        }
    }
}

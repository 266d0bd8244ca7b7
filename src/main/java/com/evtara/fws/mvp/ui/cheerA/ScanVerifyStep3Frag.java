/*
 * Collects the litres and total amount typed into two fields, plus one camera photo, then submits
 * them as a service order once a scan event arrives. initData asks the presenter for an upload
 * token, which getQiNiuResult stores; a photo taken by tapping the upload image is uploaded with
 * that token, and onImageSelected stores the path that checkInputs and submitOrder need. A sticky
 * event whose data is 7 runs checkInputs, which opens a confirm dialog only when all three values
 * are present; confirming sends submitOrder to the presenter. scanInProgress keeps a second event
 * from starting another check while one is open.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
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
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.cheer.ScanVerifyPicListener;

import org.greenrobot.eventbus.Subscribe;

public class ScanVerifyStep3Frag extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.et_oil_litre)
    public CleanableEditText mEtOilLitre;
    @BindView(R.id.et_all_sum)
    public CleanableEditText mEtAllSum;
    @BindView(R.id.tv_type_title)
    public TextView mTvTypeTitle;
    @BindView(R.id.iv_upload)
    public ImageView mIvUpload;

    @BindColor(R.color.black)
    public int mBlack;

    /**
     * Holds at most one path, because replaceUploadPath clears it before each add, so every upload
     * sends just the newest photo.
     */
    public ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Null until getQiNiuResult runs; uploadToQiniu passes whatever it holds at call time.
     */
    public String qiniuToken;
    /**
     * Stays null until onImageSelected sets it; checkInputs stops while it is empty, and
     * submitOrder sends it as serviceOrderPicture.
     */
    public String oilPicturePath;
    /**
     * Set true when a scan event starts checkInputs and reset by a failed check, Cancel or
     * showMessage so a later event can retry. Confirm leaves it set, so further events are ignored
     * while the submit runs.
     */
    public boolean scanInProgress;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerMainComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_scan_verify_step3, container, false);

        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        scanInProgress = false;
        loadData();
    }

    public final void loadData()
    {
        // Requests the upload token, which arrives later through getQiNiuResult.
        mPresenter.loadQiniuToken();
    }

    @OnClick({R.id.iv_upload})
    public void onViewClicked(View view) {
        // A click that AntiShake reports as a repeat for this view id is dropped; any other click
        // starts the permission and camera flow.
        if(AntiShake.isDoubleClick(view.getId())){
            // ignore repeated clicks
        }else {
            openCameraWithPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> selList = new ArrayList<>();
        // Only successful results are handled, and request code 1 matches forResult(1) in
        // openCameraWithPermission.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //图片选择结果回调
                case 1:
                    selList.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each returned image replaces the single upload path and starts its own
                    // upload, so with several images only the last stays in uploadPaths.
                    for (LocalMedia media : selectList) {

                        // Compressed media upload their compressed path. Camera images under the
                        // 100 KB minimum compress size are not compressed and upload their own path.
                        if (media.isCompressed()) {
                            selList.add(media.getCompressPath());
                            replaceUploadPath(media.getCompressPath());
                        } else {
                            selList.add(media.getPath());
                            replaceUploadPath(media.getPath());
                        }
                    }
                    break;
            }
        }
    }

    public final void openCameraWithPermission()
    {
        /**
         * 1.request Permission
         * 2.result -> open camera
         */

        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // If any of the three permissions is denied, nothing opens and no message is
                    // shown.
                    if (allGranted) {
                        PictureSelector.create(ScanVerifyStep3Frag.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                  .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(1);//结果回调onActivityResult

                    }
                });


    }

    @SuppressLint("CheckResult")
    public final void showConfirmDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        View mDialog = View.inflate(getActivity(), R.layout.popup_verify_confirm, null);
        builder.setCancelable(false);
        builder.setView(mDialog);
        AlertDialog dialog = builder.create();//获取dialog
        dialog.setCanceledOnTouchOutside(false);//只能点击确定
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Multiplies before dividing in integer math: a 1080 px screen gives 4320 / 5 = 864 px
        // wide.
        lp.width = InitApplication.screenWidth * 4 / 5; //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);

        // Cancel unlocks scanInProgress so a later scan event can start the check again.
        tv_cancel.setOnClickListener((v)->{
            scanInProgress = false;
            dialog.dismiss();

        });
        // Confirm submits without resetting scanInProgress; showMessage or the closing screen ends
        // the flow.
        tvConfirm.setOnClickListener((v)->{
            submitOrder();
            dialog.dismiss();

        });
    }

    public final void submitOrder()
    {
        // Reads the fields again at confirm time rather than reusing the values checked in
        // checkInputs.
        String litre = TTUtil.trimmedText(mEtOilLitre);
        String sum = TTUtil.trimmedText(mEtAllSum);

        // The service id comes from shared preferences, with an empty-string default passed in.
        String orderId =  (String) SpManager.getInstance(getActivity()).get("ORDER_SERVICE_ID", "");
        HashMap<String,String > maps = new HashMap<>();
        // type is fixed at "1" here, and every value goes to the presenter as a string.
        maps.put("type","1");
        maps.put("serviceId",orderId);
        maps.put("oilLitre",litre);
        maps.put("servicePrice",sum);
        maps.put("serviceOrderPicture",oilPicturePath);

        mPresenter.submitService(maps);
    }

    /**
     * 扫码成功之后走 3
     */

    @Subscribe(sticky = true)
    public void scanSuccess(MessageEvent messageEvent) {
        // The event data is cast to Integer, so an event carrying another type throws
        // ClassCastException; only the value 7 acts. Being sticky, the last posted event is also
        // delivered when the subscriber registers.
        switch ((Integer) messageEvent.getData()) {
            case 7:
                // Stops a repeated or redelivered event from opening a second dialog while a check
                // is already running.
                if(!scanInProgress)
                {
                    scanInProgress = true;
                    checkInputs();

                }

                break;

        }
    }

    public final void checkInputs()
    {
        String litre = TTUtil.trimmedText(mEtOilLitre);
        String sum = TTUtil.trimmedText(mEtAllSum);

        // Checks run in the order litres, amount, photo; the first missing value shows its prompt,
        // unlocks scanInProgress and stops.
        if (TextUtils.isEmpty(litre)) {
            ToastUtils.showSnackbarAlt(getActivity(), "请输入油升数");
            scanInProgress = false;
            return;
        }
        if (TextUtils.isEmpty(sum)) {
            ToastUtils.showSnackbarAlt(getActivity(), "请输入总金额");
            scanInProgress = false;
            return;
        }

        // oilPicturePath is set only by onImageSelected, so a photo that was taken but never
        // reported there still fails this check.
        if (TextUtils.isEmpty(oilPicturePath)) {
            ToastUtils.showSnackbarAlt(getActivity(), "请上传加油金额照片");
            scanInProgress = false;
            return;
        }

        showConfirmDialog();



    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbarAlt(getActivity(), message);
        // Any presenter message, error or otherwise, also unlocks scanInProgress so a new scan can
        // retry.
        scanInProgress = false;
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean result) {
        // Overwrites any earlier token; uploads made after this use the new value.
        this.qiniuToken  = result.getToken();
    }

    @Override
    public void getSubmitServiceResult(BaseResponse modifyPicturesBean) {
        ToastUtils.showSnackbarAlt(getActivity(), "提交成功！");
        // The success prompt stays up for one second before the host activity closes; the null
        // check covers the fragment being detached during that delay.
        new Handler().postDelayed(()->{
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }, 1000);

    }

    /**         上传七牛云       **/

    public final void replaceUploadPath(String path)
    {
        uploadPaths.clear();
        uploadPaths.add(path);
        // Uploads immediately with the token held now, passing this fragment to the listener that
        // handles the result.
        uploadToQiniu(qiniuToken);
    }

    public final void uploadToQiniu(String qiNiuToken)
    {
        QiniuCloudUtil.getInstance().uploadImages(uploadPaths, qiNiuToken, new ScanVerifyPicListener(this));
    }

    public void onImageSelected(List<String> pathList)
    {
        // Only the first path is kept, and an empty list throws IndexOutOfBoundsException; the
        // image view then shows it through GlideUtil.
        oilPicturePath = pathList.get(0);
        GlideUtil.loadImageSimple(getActivity(), oilPicturePath, mIvUpload);
    }

    }

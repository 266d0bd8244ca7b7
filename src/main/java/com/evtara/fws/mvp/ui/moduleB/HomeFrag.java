/*
 * Shows a logged-in service shop's profile and lets the user edit it. initData asks the presenter
 * for an upload token and the shop info; showShopInfo fills the views and sets infoLoaded, and
 * only then are edits sent. Phone, hours, tags, photos and the open switch all go through
 * updateShopInfo, and a successful submit reloads the shop info. Picked images come back in
 * onActivityResult and are uploaded with the stored token. The static dialogType decides whether
 * the first uploaded URL becomes the shop photo or a staff avatar. Dialogs and upload state sit in
 * static fields, and onDestroy clears only the dialog references.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtara.fws.R;
import com.evtara.fws.constant.ImgOptionEntity;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.ArtisanBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.MainActivity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.mvp.ui.moduleD.ActionActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.DialogShopBusiness;
import com.evtara.fws.view.DialogShopPhone;
import com.evtara.fws.view.DialogShopPhoto;
import com.evtara.fws.view.DialogStaff;
import com.evtara.fws.view.MyGridView;
import com.evtara.fws.view.SwitchView;
import com.evtara.fws.view.WheelPicker.DataPicker;
import com.evtara.fws.view.WheelPicker.PickOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.listener.home.HomePicListener;
import app.listener.home.HomeSecondPicListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * MVP view for MainContract. setupFragmentComponent injects the presenter, and the presenter
 * reports back through the show/get callbacks below.
 */
public class HomeFrag extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.st_btn)
    public SwitchView mStBtn;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_type_flag)
    public TextView mTvTypeFlag;
    @BindView(R.id.tv_header1)
    public TextView mTvHeader1;
    @BindView(R.id.tv_initiation_time)
    public TextView mTvInitiationTime;
    @BindView(R.id.tv_header2)
    public TextView mTvHeader2;
    @BindView(R.id.tv_service_area)
    public TextView mTvServiceArea;
    @BindView(R.id.tv_no_jg)
    public TextView mTvNoJg;
    @BindView(R.id.gv_jg)
    public MyGridView mGvJg;
    @BindView(R.id.iv_shop_photo)
    public ImageView mIvShopPhoto;
    @BindView(R.id.tv_shop_name)
    public TextView mTvShopName;
    @BindView(R.id.tv_shop_phone)
    public TextView mTvShopPhone;
    @BindView(R.id.tv_shop_time)
    public TextView mTvShopTime;
    @BindView(R.id.tv_shop_business)
    public TextView mTvShopBusiness;
    @BindView(R.id.gv_dn)
    public MyGridView mGvDn;
    /**
     * Staff grid adapter. showShopInfo hands it the shop's artisan list, or null when that list is
     * empty.
     */
    public HomeJgAdapter jgAdapter;
    /**
     * Photo grid adapter. It gets pictureUrls, which holds the shop pictures after the main one.
     */
    public HomeDnAdapter dnAdapter;

    /**
     * All tags the server offers, copied from the last response that held at least one tag.
     */
    public List<ShopInfoBean.TagsBean> tags = new ArrayList<>();
    /**
     * Tag ids the shop has selected. Each showShopInfo replaces them.
     */
    public List<String> tagIds = new ArrayList<>();
    public boolean isLogin;
    /**
     * Id of the loaded shop. updateShopInfo sends it as "id" and saveStaff sends it as
     * "carServiceProviderId".
     */
    public String shopId;
    /**
     * The dialogs are static so the static helpers below can reach the open shop photo dialog.
     * onDestroy nulls all four.
     */
    @SuppressLint("StaticFieldLeak")
    public static DialogStaff staffDialog;
    @SuppressLint("StaticFieldLeak")
    public static DialogShopPhoto shopPhotoDialog;
    @SuppressLint("StaticFieldLeak")
    public static DialogShopPhone shopPhoneDialog;
    @SuppressLint("StaticFieldLeak")
    public static DialogShopBusiness shopBusinessDialog;
    /**
     * Static so appendUploadedPhotos can add to it. uploadPhotosAfterReset empties it before each
     * batch upload.
     */
    public static List<String> uploadedPhotos = new ArrayList<>();
    public List<String> pictureUrls = new ArrayList<>();
    /**
     * Picture list sent by updatePictures: the main photo URL at index 0, then the photos from the
     * dialog.
     */
    public List<String> photoList = new ArrayList<>();
    /**
     * Main shop photo URL. showShopInfo sets it from the first picture, and storeResultUrl sets it
     * when dialogType is 2.
     */
    public static String shopPhotoUrl;
    /**
     * Uploaded staff avatar URL, set by storeResultUrl when dialogType is 1. Each staff dialog
     * clears it when it opens.
     */
    public static String staffAvatar;
    /**
     * Upload token from getQiNiuResult. Uploads read whatever it holds at the time, which is null
     * until the token arrives.
     */
    public static String qiniuToken;
    // 1: staff avatar upload, 2: shop photo or business edit
    public static int dialogType;

    /**
     * Takes no arguments; the presenter loads its data once the view is set up.
     */
    public static HomeFrag newInstance(String storeID) {
        return new HomeFrag();
    }

    /**
     * Wheel indices of the last confirmed pick, starting as null. They are passed back to
     * DataPicker.pickData the next time the picker opens.
     */
    public List<Integer> timeSelection = null;

    /**
     * Opens a four-wheel picker: open hour, open minute, close hour, close minute. The confirmed
     * text is shown at once and sent as businessTime, but updateShopInfo drops it if the shop info
     * is not loaded yet.
     */
    public final void showTimePicker() {
        List<List<String>> options = new ArrayList<>();
        options.add(hourOptions());
        options.add(minuteOptions());
        options.add(hourOptions());
        options.add(minuteOptions());
        PickOption option;
        PickOption.Builder builder = createPickerBuilder(mContext);
        builder.setVisibleItemCount(9);
        builder.setItemSpace(8);
        option = builder.build();
        // The callback trims the tab padding from each value. For example, indices [9, 5, 18, 30]
        // give "9:05 - 18:30": hours have no leading zero and minutes have two digits.
        DataPicker.pickData(mContext, timeSelection
                , options, option,
                (selectedOptionIndex, selectedOptions, dateDesc) -> {
                    timeSelection = selectedOptionIndex;
                    StringBuilder sb = new StringBuilder();
                    sb.append(selectedOptions.get(0).trim()).append(":").append(selectedOptions.get(1).trim());
                    sb.append(" - ");
                    sb.append(selectedOptions.get(2).trim()).append(":").append(selectedOptions.get(3).trim());
                    mTvShopTime.setText(sb);
                    updateBusinessTime(sb.toString());
                });

    }

    /**
     * Shared picker styling: one color for cancel, confirm and title, a dialog background for the
     * title, and Chinese cancel/confirm labels.
     */
    public final PickOption.Builder createPickerBuilder(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelColor(0xFF0095FF);
        builder.setConfirmColor(0xFF0095FF);
        builder.setTitleColor(0xFF0095FF);
        builder.setTitleBackground(R.drawable.bg_dialog);
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        return builder;
    }

    /**
     * 24 entries for hours 0 to 23, so the index equals the hour. Four tabs go before each number
     * for spacing in the wheel, and the callback trims them off.
     */
    public final List<String> hourOptions() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String s = "\t\t\t\t";
            String text;
            text = s + i;
            data.add(text);
        }
        return data;
    }

    /**
     * 60 entries for minutes 00 to 59, padded to two digits and followed by four tabs. The index
     * equals the minute.
     */
    public final List<String> minuteOptions() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String s = "\t\t\t\t";
            String text;
            if (i < 10) {
                text = "0" + i + s;
            } else {
                text = i + s;
            }
            data.add(text);
        }
        return data;
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        qiniuToken = bean.getToken();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.frag_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        jgAdapter = new HomeJgAdapter(mContext, staffDialog);
        mGvJg.setAdapter(jgAdapter);
        // Editing a staff member asks the presenter for that artisan. The result opens the edit
        // dialog in showArtisan.
        jgAdapter.setModifyListener(carServiceProviderArtisanId -> mPresenter.loadArtisan(carServiceProviderArtisanId));
        dnAdapter = new HomeDnAdapter(mContext);
        mGvDn.setAdapter(dnAdapter);
        // Switch taps are ignored until the shop info has loaded. A checked switch sends isShow
        // "1" and an unchecked one sends "0", the inverse of setShopOpenState, which unchecks the
        // switch for an open shop.
        mStBtn.setOnClickCheckedListener(() -> {
            if (!infoLoaded) {
                return;
            }
            if (mStBtn.getCheckStatus()) {//打开
                updateShowStatus("1");
            } else {
                updateShowStatus("0");
            }
        });
        // Reads the login flag from SpManager, defaulting to false when it was never stored.
        isLogin = (Boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (isLogin) {
            mPresenter.loadQiniuToken();
            mPresenter.loadShopInfo();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> dnPaths = new ArrayList<>();
        List<String> imgPaths = new ArrayList<>();
        // A path is collected only while a staff dialog exists. If none exists, uploadPhotos still
        // runs with an empty list.
        if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            dnPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    if (staffDialog != null) {
                        dnPaths.add(media.getCompressPath());
                        staffDialog.setAvatarPath(media.getCompressPath());
                    }
                }
            }
            uploadPhotos(dnPaths);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            imgPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    imgPaths.add(media.getCompressPath());
                }
            }
            // This batch goes through the reset variant, so uploadedPhotos holds only the URLs
            // from this selection.
            uploadPhotosAfterReset(imgPaths);
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            imgPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    imgPaths.add(media.getCompressPath());
                    // The dialog previews the local compressed file while the upload runs.
                    if (shopPhotoDialog != null) {
                        shopPhotoDialog.setPhotoPath(media.getCompressPath());
                    }
                }
            }
            uploadPhotos(imgPaths);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = (Boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false);
        if (infoLoaded && isLogin) {
            mPresenter.loadQiniuToken();
            mPresenter.loadShopInfo();
        }
    }

    @OnClick({R.id.iv_shop_photo, R.id.tv_photo})
    public void onShopPhoto(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_photo:
                if (TextUtils.isEmpty(shopPhotoUrl)) {
                    return;
                }
                ArrayList<ImgOptionEntity> options = new ArrayList<>();
                int[] location = new int[2];
                mIvShopPhoto.getLocationOnScreen(location);
                options.add(new ImgOptionEntity(location[0], location[1], mIvShopPhoto.getWidth(),
                        mIvShopPhoto.getHeight(), shopPhotoUrl));
                Intent intent = new Intent(mContext, PhotosShowActivity.class);
                intent.putExtra("position", 0);
                intent.putParcelableArrayListExtra("urls", options);
                mContext.startActivity(intent);
                ((MainActivity) mContext).overridePendingTransition(0, 0);
                break;
            case R.id.tv_photo:
                ArmsUtils.startActivity(ShopDetailActivity.class);
                break;
        }
    }

    @OnClick({R.id.id_lo_jg, R.id.id_lo_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_lo_jg:
                dialogType = 1;
                // Clears any avatar left from an earlier dialog, so saveStaff sends only an avatar
                // uploaded for this one.
                staffAvatar = null;
                staffDialog = DialogStaff.create(mContext);
                staffDialog.reset();
                staffDialog.setListener(new DialogStaff.StaffListener() {
                    @Override
                    public void onSubmit(String name, String phone) {
                        saveStaff(name, phone);
                    }

                    @Override
                    public void onConfirm(String phone) {
                    }
                });
                // requireNonNull throws if the fragment is detached. A finishing activity skips
                // showing the dialog.
                if (!Objects.requireNonNull(getActivity()).isFinishing())
                    staffDialog.show();
                break;
            case R.id.id_lo_photo:
                dialogType = 2;
                photoList.clear();
                shopPhotoDialog = DialogShopPhoto.create(mContext);
                shopPhotoDialog.setListener(photos -> {
                    photoList.clear();
                    photoList.addAll(photos);
                    // The main photo stays at index 0, with an empty string when there is none.
                    // For example, main "a" and dialog photos ["b", "c"] are sent as the JSON
                    // array ["a","b","c"].
                    photoList.add(0, shopPhotoUrl == null ? "" : shopPhotoUrl);
                    updatePictures(new Gson().toJson(photoList));
                });
                if (!Objects.requireNonNull(getActivity()).isFinishing())
                    shopPhotoDialog.show();
                // The photos are filled in after show(), from the main photo URL and the remaining
                // pictures.
                if (!TextUtils.isEmpty(shopPhotoUrl)) {
                    shopPhotoDialog.setPhotoPath(shopPhotoUrl);
                }
                if (pictureUrls.size() > 0) {
                    shopPhotoDialog.addPhotos(pictureUrls);
                }
                break;
        }
    }

    @OnClick({R.id.id_tv_topMsg, R.id.id_tv_topScan, R.id.id_tv_scan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_topMsg:

                Intent intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "消息中心");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "消息中心");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.id_tv_topScan:
            case R.id.id_tv_scan:
                PermissionHelper.requestCameraAndVibrate(() -> ArmsUtils.startActivity(ScanQrActivity.class));
                break;
        }
    }

    @OnClick({R.id.id_lo_phone, R.id.id_lo_time, R.id.id_lo_business})
    public void onViewModify(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_lo_phone:
                shopPhoneDialog = DialogShopPhone.create(mContext);
                // The phone text changes as soon as the dialog confirms, before the server
                // answers. A later reload will overwrite it with the stored value.
                shopPhoneDialog.setListener(phone -> {
                    updateMobile(phone);
                    mTvShopPhone.setText(phone);
                });
                if (!Objects.requireNonNull(getActivity()).isFinishing())
                    shopPhoneDialog.show();
                break;
            case R.id.id_lo_time: // 营业时间选择器
                showTimePicker();
                break;
            case R.id.id_lo_business://店铺经营业务
                // Setting dialogType to 2 makes a failed tag update reload the shop info in
                // showOperationError.
                dialogType = 2;
                shopBusinessDialog = DialogShopBusiness.createDialog(mContext);
                shopBusinessDialog.setStaffListener(this::updateTags);

                if (!Objects.requireNonNull(getActivity()).isFinishing())
                    shopBusinessDialog.show();
                // The dialog gets the selected ids and the full tag list after show(). Its
                // listener passes a tag id string to updateTags.
                shopBusinessDialog.setSelectedTags(tagIds, tags);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        staffDialog = null;
        shopPhotoDialog = null;
        shopPhoneDialog = null;
        shopBusinessDialog = null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Each single-field wrapper passes empty strings for the other fields, and updateShopInfo
     * leaves empty fields out of the request.
     */
    public void updateTags(String tagIds) {
        updateShopInfo("", "", "", tagIds, "");
    }

    public void updateBusinessTime(String time) {
        updateShopInfo("", "", time, "", "");
    }

    /**
     * Empties the shared list first so appendUploadedPhotos adds only the URLs from this batch.
     */
    public final void uploadPhotosAfterReset(List<String> imgPaths) {
        uploadedPhotos.clear();
        QiniuCloudUtil.getInstance().uploadImages(imgPaths, qiniuToken, HomeSecondPicListener.INSTANCE);
    }

    public final void uploadPhotos(List<String> imgPaths) {
        QiniuCloudUtil.getInstance().uploadImages(imgPaths, qiniuToken, HomePicListener.INSTANCE);
    }

    public void updateMobile(String mobile) {
        updateShopInfo("", mobile, "", "", "");
    }

    /**
     * Adds the new URLs and then passes the whole accumulated list, not just the new entries, to
     * an open shop photo dialog.
     */
    public static void appendUploadedPhotos(List list) {
        uploadedPhotos.addAll(list);
        if (shopPhotoDialog != null) {
            shopPhotoDialog.addPhotos(uploadedPhotos);
        }
    }

    public void updatePictures(String urls) {
        updateShopInfo("", "", "", "", urls);
    }

    /**
     * Keeps only the first URL. dialogType 2 stores it as the shop photo and 1 as the staff
     * avatar; any other value is ignored. An empty list throws at get(0).
     */
    public static void storeResultUrl(List list) {
        if (dialogType == 2) {
            shopPhotoUrl = (String) list.get(0);
        } else if (dialogType == 1) {
            staffAvatar = (String) list.get(0);
        }
    }

    @Override
    public void showOperationError(BaseResponse data) {
        if (mStBtn != null)
            setShopOpenState(mStBtn.getCheckStatus());
        if (dialogType == 2) {
            mPresenter.loadShopInfo();
            dialogType = 1;
        }
        ToastUtils.show(getActivity(), data.getMsg());
    }

    @Override
    public void showOperationResult(BaseResponse response) {
        // Reloads after any successful submit so every view shows what the server stored.
        mPresenter.loadShopInfo();
    }

    @Override
    public void showShopInfo(ShopInfoBean data) {
        if (data.getCarServiceProviderVo() == null)
            return;
        shopId = data.getCarServiceProviderVo().getId();
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getName()))
            mTvShopName.setText(data.getCarServiceProviderVo().getName());
        // Only types 2 to 6 have labels; any other value leaves the label text unchanged.
        switch (data.getCarServiceProviderVo().getBusinessType()) {
            case 2:
                mTvTypeFlag.setText("洗美店");
                break;
            case 3:
                mTvTypeFlag.setText("修理厂");
                break;
            case 4:
                mTvTypeFlag.setText("4S店");
                break;
            case 5:// 检测站
                mTvTypeFlag.setText("检测站");
                break;
            case 6:// 快修店
                mTvTypeFlag.setText("快修店");
                break;
        }
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getAddress()))
            mTvAddress.setText(data.getCarServiceProviderVo().getAddress());
        // isShow 0 means the shop is open, so the switch is unchecked and the text shows at full
        // opacity.
        if (data.getCarServiceProviderVo().getIsShow() == 0) {
            setShopOpenState(true);
        } else {
            setShopOpenState(false);
        }
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getInitiationTime()))
            mTvInitiationTime.setText(data.getCarServiceProviderVo().getInitiationTime());
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getDistrict()))
            mTvServiceArea.setText(data.getCarServiceProviderVo().getDistrict());
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getRealMobile()))
            mTvShopPhone.setText(data.getCarServiceProviderVo().getRealMobile());
        if (!TextUtils.isEmpty(data.getCarServiceProviderVo().getBusinessTime()))
            mTvShopTime.setText(data.getCarServiceProviderVo().getBusinessTime());

        tagIds.clear();
        tagIds.addAll(data.getCarServiceProviderVo().getTagsId());
        // When the response has no tags, both tags and the business text keep their earlier
        // values.
        int tagNum = data.getTags().size();
        if (tagNum > 0) {
            tags.clear();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tagNum; i++) {
                tags.add(data.getTags().get(i));
                if (tagIds.contains(data.getTags().get(i).getId())) {
                    // Titles of selected tags are joined with "\b|\b". For tags A and B this
                    // builds "A\b|\bB\b|\b", and removing the last "|" leaves "A\b|\bB\b\b".
                    sb.append(data.getTags().get(i).getTitle()).append("\b|\b");
                }
            }
            if (tagIds.size() > 0 && sb.toString().contains("|")) {
                sb.deleteCharAt(sb.lastIndexOf("|"));
            }
            mTvShopBusiness.setText(sb.toString());
        }

        // With no artisans, the empty-state text shows and the adapter gets null instead of a
        // list.
        if (data.getCarServiceProviderVo().getCarServiceProviderArtisanList().size() == 0) {
            mTvNoJg.setVisibility(View.VISIBLE);
            jgAdapter.setStaffs(null);
        } else {
            mTvNoJg.setVisibility(View.INVISIBLE);
            jgAdapter.setStaffs(data.getCarServiceProviderVo().getCarServiceProviderArtisanList());
        }

        // Picture 0 is the main photo, and the rest fill the grid. With one picture or none,
        // pictureUrls and the grid are emptied.
        int photoNums = data.getCarServiceProviderVo().getPicture().size();
        if (photoNums > 0) {
            shopPhotoUrl = data.getCarServiceProviderVo().getPicture().get(0);
            GlideUtil.loadRoundedImageUncached(mContext, data.getCarServiceProviderVo().getPicture().get(0),
                    mIvShopPhoto, R.drawable.ic_example, ScreenUtil.dp2px(mContext, 4.0F));
        } else {
            shopPhotoUrl = null;
            mIvShopPhoto.setImageResource(R.drawable.ic_example);
        }
        pictureUrls.clear();
        if (photoNums > 1) {
            pictureUrls.addAll(data.getCarServiceProviderVo().getPicture());
            pictureUrls.remove(0);
        }
        dnAdapter.setUrls(pictureUrls);
        // Set last, after every view is filled, because the switch, onResume and updateShopInfo
        // all check this flag.
        infoLoaded = true;
    }

    @Override
    public void showArtisan(ArtisanBean bean) {
        staffDialog = DialogStaff.create(mContext);
        staffDialog.show();
        dialogType = 1;
        staffAvatar = null;
        staffDialog.setListener(new DialogStaff.StaffListener() {
            @Override
            public void onConfirm(String phone) {
                mPresenter.updateStatus(phone);
            }

            @Override
            public void onSubmit(String name, String phone) {
                Map<String, String> map = new HashMap<>();
                map.put("id", bean.getId());
                map.put("name", name);
                // Uses an avatar uploaded since the dialog opened. Otherwise it keeps the
                // artisan's existing avatar.
                if (!TextUtils.isEmpty(staffAvatar)) {
                    map.put("avatar", staffAvatar);
                } else {
                    map.put("avatar", bean.getAvatar());
                }
                map.put("mobile", phone);
                mPresenter.submitBind(map);
            }
        });
        staffDialog.fill(bean.getAvatar(), bean.getName(), bean.getMobile(), bean.getId());
    }

    // Set once the shop info has been loaded; edits are ignored before that
    public boolean infoLoaded = false;

    /**
     * The switch is inverted: an open shop has it unchecked and closed has it checked. Closed also
     * dims the name, address, start time, area and both headers to half opacity.
     */
    public final void setShopOpenState(boolean open) {
        if (open) {
            mStBtn.setCheckStatus(false);
            mTvShopName.setAlpha(1);
            mTvAddress.setAlpha(1);
            mTvInitiationTime.setAlpha(1);
            mTvServiceArea.setAlpha(1);
            mTvHeader1.setAlpha(1);
            mTvHeader2.setAlpha(1);
        } else {
            mStBtn.setCheckStatus(true);

            mTvShopName.setAlpha(0.5f);
            mTvAddress.setAlpha(0.5f);
            mTvInitiationTime.setAlpha(0.5f);
            mTvServiceArea.setAlpha(0.5f);

            mTvHeader1.setAlpha(0.5f);
            mTvHeader2.setAlpha(0.5f);
        }
    }

    /**
     * Partial update sent through submitReview: "id" is always included and only non-empty fields
     * are added. For example, updateBusinessTime("9:05 - 18:30") sends {id, businessTime}. The
     * call is dropped until the shop info has loaded.
     */
    public void updateShopInfo(String isShow, String mobile,
                               String businessTime, String tagsIds, String picture) {
        if (!infoLoaded) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", shopId);
        if (!TextUtils.isEmpty(isShow))
            map.put("isShow", isShow);
        if (!TextUtils.isEmpty(mobile))
            map.put("realMobile", mobile);
        if (!TextUtils.isEmpty(businessTime))
            map.put("businessTime", businessTime);
        if (!TextUtils.isEmpty(tagsIds))
            map.put("tagsIds", tagsIds);
        if (!TextUtils.isEmpty(picture))
            map.put("picture", picture);
        mPresenter.submitReview(map);
    }

    public void updateShowStatus(String status) {
        updateShopInfo(status, "", "", "", "");
    }

    /**
     * Adds a staff member to this shop. The avatar is whatever staffAvatar holds, which may be
     * null if nothing was uploaded. Each staff dialog clears it when it opens.
     */
    public void saveStaff(String name, String mobile) {
        if (!infoLoaded) {
            return;
        }
        // Keyed by carServiceProviderId rather than "id", and sent through submitCancel.
        Map<String, String> map = new HashMap<>();
        map.put("carServiceProviderId", shopId);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("avatar", staffAvatar);
        mPresenter.submitCancel(map);
    }


}

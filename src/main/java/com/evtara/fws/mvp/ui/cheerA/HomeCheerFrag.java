/*
 * Shows a shop's home screen (name, address, daily and monthly sales, selected tags, a main photo
 * and a grid of extra photos) and lets the user toggle visibility, edit tags and change photos.
 * The presenter delivers data through callbacks: getCheerHomeResult fills the views and sets
 * dataLoaded, which gates every edit sent by updateShop, and each submit reply triggers a fresh
 * load. Photos picked in onActivityResult are uploaded with the static Qiniu token set by
 * getQiNiuResult. Static helpers let upload listeners push URLs back into the static photo dialog,
 * and onDestroy clears both static dialogs.
 */
package com.evtara.fws.mvp.ui.cheerA;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.MainCheerActivity;
import com.evtara.fws.mvp.ui.PhotosShowActivity;
import com.evtara.fws.mvp.ui.moduleD.ActionActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.QiniuCloudUtil;
import com.evtara.fws.util.SpManager;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.permissionutil.PermissionHelper;
import com.evtara.fws.util.snackbar.ScreenUtil;
import com.evtara.fws.view.DialogShopCheerBusiness;
import com.evtara.fws.view.DialogShopPhotoCheer;
import com.evtara.fws.view.MyGridView;
import com.evtara.fws.view.SwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.listener.cheer.HomeCheerPicListener;
import app.listener.cheer.HomeCheerSecondPicListener;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeCheerFrag extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.mTvShowFlag)
    public TextView mTvShopFlag;

    @BindView(R.id.mStBtn)
    public SwitchView mStBtn;

    @BindView(R.id.mGvDn)
    public MyGridView mGvDn;

    @BindView(R.id.mTvName)
    public TextView mTvShopName;
    @BindView(R.id.mTvAddress)
    public TextView mTvAddress;
    @BindView(R.id.mTvNumToday)
    public TextView mTvNumToday;
    @BindView(R.id.mTvNumMonth)
    public TextView mTvNumMonth;
    @BindView(R.id.mIvShopPhoto)
    public ImageView mIvShopPhoto;
    @BindView(R.id.mTvHeader1)
    public TextView mTvHeader1;
    @BindView(R.id.mTvHeader2)
    public TextView mTvHeader2;

    /**
     * All tags from the last load, handed with tagIds to the business dialog so it can preselect
     * them.
     */
    public List<CheerHomeBean.TagsBean> tagList;
    /**
     * Ids of the selected tags as strings; tag ids are compared against them as getId() + "".
     */
    public List<String> tagIds;
    public HomeCheerDnAdapter adapter;
    /**
     * String form of the provider id, sent as "id" with every update; null until the first load.
     */
    public String providerId;
    public boolean dataLoaded = false;
    /**
     * Rebuilt by the photo dialog listener, with the main photo URL (or "") always in slot 0.
     */
    public List<String> selectedPhotos;
    /**
     * Every picture from the last load except the first, shown in the grid and in the photo
     * dialog.
     */
    public List<String> extraPhotos;
    /**
     * Stays null until getQiNiuResult runs, and uploads started before then pass null.
     */
    public static String qiniuToken;
    /**
     * Static so setFirstPhoto can set it; a load with no pictures leaves the previous value in
     * place.
     */
    public static String firstPhotoUrl;
    @SuppressLint("StaticFieldLeak")
    public static DialogShopCheerBusiness businessDialog;
    @SuppressLint("StaticFieldLeak")
    public static DialogShopPhotoCheer photoDialog;
    public static List<String> pendingPhotos = new ArrayList<>();

    /**
     * The lists are created up front so the load and click handlers can clear them without null
     * checks.
     */
    public HomeCheerFrag() {
        this.tagList = new ArrayList<>();
        this.tagIds = new ArrayList<>();
        this.selectedPhotos = new ArrayList<>();
        this.extraPhotos = new ArrayList<>();
    }

    public static HomeCheerFrag newInstance(String title) {
        return new HomeCheerFrag();
    }

    /**
     * This is static so HomeCheerPicListener can call it. It throws if the list is empty.
     */
    public static void setFirstPhoto(List<String> uploadedPhotos) {
        firstPhotoUrl = uploadedPhotos.get(0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies mPresenter.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_frag_cheer, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new HomeCheerDnAdapter(mContext);
        mGvDn.setAdapter(adapter);
        mStBtn.setOnClickCheckedListener(() -> {
            // Toggles before the first load are ignored; otherwise checked sends "1" and unchecked
            // sends "0".
            if (!dataLoaded) return;
            if (mStBtn.isChecked()) {
                updateShowStatus("1");
            } else {
                updateShowStatus("0");
            }
        });
        // Without the stored login flag neither request is made, so dataLoaded stays false and
        // every edit is dropped.
        if ((boolean) SpManager.getInstance(getActivity()).get("IS_LOGIN_", false)) {
            mPresenter.loadQiniuToken();
            mPresenter.loadCheerHome("1");
        }
    }

    // true shows the shop info at full opacity, false dims it
    public final void updateStatusView(boolean val) {
        // Full opacity pairs with an unchecked switch. getCheerHomeResult passes true when isShow
        // is 0, so isShow 0 gives unchecked and bright, and any other value gives checked and
        // dimmed.
        if (val) {
            mStBtn.setCheckStatus(false);
            mTvShopName.setAlpha(1f);
            mTvAddress.setAlpha(1f);
            mTvNumToday.setAlpha(1f);
            mTvNumMonth.setAlpha(1f);
            mTvHeader1.setAlpha(1f);
            mTvHeader2.setAlpha(1f);
        } else {
            mStBtn.setCheckStatus(true);
            mTvShopName.setAlpha(0.5f);
            mTvAddress.setAlpha(0.5f);
            mTvNumToday.setAlpha(0.5f);
            mTvNumMonth.setAlpha(0.5f);
            mTvHeader1.setAlpha(0.5f);
            mTvHeader2.setAlpha(0.5f);
        }
    }

    /**
     * Each wrapper fills one field and passes "" for the others, which updateShop leaves out of
     * the request.
     */
    public void updateTags(String tags) {
        updateShop(tags, "", "");
    }

    public void updateShowStatus(String status) {
        updateShop("", status, "");
    }

    public void updatePicture(String pics) {
        updateShop("", "", pics);
    }

    @OnClick({R.id.relHeader, R.id.relShopPhoto})
    public void onShopPhoto(View view) {
        switch (view.getId()) {
            case R.id.relHeader:
                selectedPhotos.clear();
                photoDialog = DialogShopPhotoCheer.create(mContext);
                photoDialog.setListener(photos -> {
                    selectedPhotos.clear();
                    selectedPhotos.addAll(photos);
                    // Prepends the main photo so the JSON keeps it first. For example, a main URL
                    // u0 and one picked photo p1 gives ["u0","p1"], and with no main photo the
                    // first entry is "".
                    selectedPhotos.add(0, firstPhotoUrl == null ? "" : firstPhotoUrl);
                    updatePicture(new Gson().toJson(selectedPhotos));
                });
                // Only the show call is skipped when the activity is finishing; the dialog is
                // still filled below.
                if (!Objects.requireNonNull(getActivity()).isFinishing()) {
                    photoDialog.show();
                }
                if (!TextUtils.isEmpty(firstPhotoUrl)) {
                    photoDialog.setPhotoPath(firstPhotoUrl);
                }
                if (extraPhotos.size() > 0) {
                    photoDialog.addPhotos(extraPhotos);
                }
                break;
            case R.id.iv_shop_photo:
                // With no main photo there is nothing to preview.
                if (TextUtils.isEmpty(firstPhotoUrl)) return;
                ArrayList<ImgOptionEntity> list = new ArrayList<>();
                int[] location = new int[2];
                mIvShopPhoto.getLocationOnScreen(location);
                // The single entry carries the photo's on-screen x and y, its width and height,
                // and its URL.
                ImgOptionEntity entity = new ImgOptionEntity(location[0], location[1], mIvShopPhoto.getWidth(), mIvShopPhoto.getHeight(), firstPhotoUrl);
                list.add(entity);
                Intent intent = new Intent(mContext, PhotosShowActivity.class);
                intent.putExtra("position", 0);
                intent.putParcelableArrayListExtra("urls", list);
                mContext.startActivity(intent);
                ((MainCheerActivity) mContext).overridePendingTransition(0, 0);
                break;
        }
    }

    @OnClick({R.id.tvModify})
    public void onViewModify(View view) {
        // Repeated taps on the same view are filtered out.
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tvModify:
                businessDialog = DialogShopCheerBusiness.createDialog(mContext);
                businessDialog.setStaffListener(this::updateTags);
                if (!Objects.requireNonNull(getActivity()).isFinishing()) {
                    businessDialog.show();
                }
                // Called after show so the dialog opens with the current tag ids and the full tag
                // list.
                businessDialog.setSelectedTags(tagIds, tagList);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ivRight, R.id.ivNotice, R.id.relUsing})
    public void onViewClick(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivRight:
            case R.id.ivNotice:
                // Opens the scan screen only after the camera and vibrate permission request
                // completes.
                PermissionHelper.requestCameraAndVibrate(() -> ArmsUtils.startActivity(ScanVerifyActivity.class));
                break;
            case R.id.relUsing:
                Intent intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "消息中心");
                // Tells ActionActivity to show its content rather than load a URL; both title
                // extras get the same text.
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "消息中心");
                ArmsUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void updateShop(String tags, String show, String pics) {
        // Before the first load providerId is null, so every edit is dropped until
        // getCheerHomeResult has run.
        if (!dataLoaded) return;
        Map<String, String> map = new HashMap<>();
        map.put("id", providerId);
        if (!TextUtils.isEmpty(show)) {
            map.put("isShow", show);
        }
        if (!TextUtils.isEmpty(tags)) {
            map.put("tagsIds", tags);
        }
        if (!TextUtils.isEmpty(pics)) {
            map.put("picture", pics);
        }
        // Sends only the id plus the non-empty fields, so a tag edit never changes isShow or the
        // pictures.
        mPresenter.submitReview(map);
    }

    @Override
    public void getSubmitReviewResponse(BaseResponse response) {
        if (mStBtn != null) {
            // Redraws from the switch's current state. A checked switch gives
            // updateStatusView(false), which keeps it checked and dims the text.
            updateStatusView(!mStBtn.isChecked());
        }
        // Reloads the home data so the views and the extra photos reflect what the server stored.
        mPresenter.loadCheerHome("1");
        ToastUtils.show(getActivity(), response.getMsg());
    }

    @Override
    public void getCheerHomeResult(CheerHomeBean result) {
        if (result == null) return;
        providerId = result.getProviderId() + "";

        // isShow 0 brightens the shop info and unchecks the switch; any other value dims it and
        // checks the switch.
        if (result.getIsShow() == 0) {
            updateStatusView(true);
        } else {
            updateStatusView(false);
        }

        if (!TextUtils.isEmpty(result.getName())) {
            mTvShopName.setText(result.getName());
        }
        if (!TextUtils.isEmpty(result.getAddress())) {
            mTvAddress.setText(result.getAddress());
        }
        if (!TextUtils.isEmpty(result.getDailySales())) {
            mTvNumToday.setText(TTUtil.trimZeros(result.getDailySales()));
        }
        if (!TextUtils.isEmpty(result.getMonthSales())) {
            mTvNumMonth.setText(TTUtil.trimZeros(result.getMonthSales()));
        }

        // tagIds is replaced on every load, but tagList and the label change only when the server
        // returns tags.
        tagIds.clear();
        tagIds.addAll(result.getTagsId());
        int size = result.getTags().size();
        if (size > 0) {
            tagList.clear();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < size; i++) {
                tagList.add(result.getTags().get(i));
                if (tagIds.contains(result.getTags().get(i).getId() + "")) {
                    // Each selected title is followed by "\b|\b". For A and B both selected, the
                    // text is "A\b|\bB\b|\b" before the trim below.
                    str.append(result.getTags().get(i).getTitle()).append("\b|\b");
                }
            }
            if (tagIds.size() > 0 && str.toString().contains("|")) {
                // Removes only the last "|" and keeps its surrounding "\b" characters, giving
                // "A\b|\bB\b\b" for the example above.
                str.deleteCharAt(str.lastIndexOf("|"));
            }
            mTvShopFlag.setText(str.toString());
        }

        size = result.getPicture().size();
        if (size > 0) {
            // The first picture becomes the main photo and is loaded without cache, with a 4dp
            // corner radius.
            firstPhotoUrl = result.getPicture().get(0);
            GlideUtil.loadRoundedImageUncached(mContext, result.getPicture().get(0), mIvShopPhoto, R.drawable.ic_nopic, ScreenUtil.dp2px(mContext, 4.0F));
        }
        // The extras are refreshed on every load. With one picture or none, the list and the
        // adapter are emptied.
        extraPhotos.clear();
        if (size > 1) {
            // Pictures [a, b, c] give extras [b, c].
            extraPhotos.addAll(result.getPicture());
            extraPhotos.remove(0);
        }
        adapter.updateUrls(extraPhotos);

        // Set last, after every view is filled, so the switch and edit handlers start working only
        // once providerId is known.
        dataLoaded = true;
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean result) {
        // Kept static and shared by both upload paths.
        qiniuToken = result.getToken();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the static dialogs so they do not keep this fragment's context after it is
        // destroyed.
        photoDialog = null;
        businessDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> localPaths = new ArrayList<>();
        // A selection from the picture picker's choose request goes to the shop-photo upload.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            localPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Only compressed media are kept; uncompressed picks are silently dropped.
                if (media.isCompressed()) {
                    localPaths.add(media.getCompressPath());
                }
            }
            uploadShopPhotos(localPaths);
        }
        // Request code 1 goes to the main-photo upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            localPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    localPaths.add(media.getCompressPath());
                    if (photoDialog != null) {
                        // Each compressed path is shown in the open dialog before upload, so with
                        // several picks the last one remains displayed.
                        photoDialog.setPhotoPath(media.getCompressPath());
                    }
                }
            }
            uploadCheerPhotos(localPaths);
        }
    }

    // uploaded URLs are added to the extra photos shown in the dialog
    public final void uploadShopPhotos(List<String> localPaths) {
        // Clears the list before each upload, so addPendingPhotos does not hand URLs from an
        // earlier batch to the dialog again.
        pendingPhotos.clear();
        QiniuCloudUtil.getInstance().uploadImages(localPaths, qiniuToken, HomeCheerSecondPicListener.INSTANCE);
    }

    // the first uploaded URL becomes the main shop photo
    public final void uploadCheerPhotos(List<String> localPaths) {
        QiniuCloudUtil.getInstance().uploadImages(localPaths, qiniuToken, HomeCheerPicListener.INSTANCE);
    }

    /**
     * This is static so HomeCheerSecondPicListener can call it after uploadShopPhotos. It does
     * nothing to the dialog when none has been opened.
     */
    public static void addPendingPhotos(List<String> photos) {
        // URLs accumulate even with no dialog open, and the whole accumulated list is passed to
        // addPhotos each time.
        pendingPhotos.addAll(photos);
        if (photoDialog != null) {
            photoDialog.addPhotos(pendingPhotos);
        }
    }
}

/*
 * Shows one shop's detail screen. initData sets up the banner indicator, a horizontal artisan list
 * with its adapter, and then asks the presenter to load the shop. The loaded ShopDetailBean comes
 * back through getShopDetailResult, which fills the labels, star icon, tag views, banner images
 * and artisan list, and stores the shop's phone number. Clicks on the back and call views reach
 * onViewClicked. The call path opens a dialog that starts a dial intent with the stored number
 * once CALL_PHONE is granted. initData uses mBanner and mRecycler directly, so those fields must
 * already be set when it runs.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.fws.R;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.BannerBean;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public Banner mBanner;
    public TextView mTvShopName;
    public LinearLayout mLlContainer;
    public LinearLayout mLlComment;
    public TextView mTvScore;
    public TextView mTvAddress;
    public TextView mTvLocation;
    public TextView mTvShopTime;
    public RecyclerView mRecycler;
    public ImageView mIvShopStar;
    public TextView mTvTotalArtisan;
    public RelativeLayout mRlJg;

    /**
     * Created in initData. getShopDetailResult calls setArtisans on it, so a result arriving
     * before initData would find it null.
     */
    public ShopDetailAdapter shopAdapter;
    /**
     * Backing list for the banner adapter. This class only appends to it, so a second result adds
     * its pictures after those of the first.
     */
    public List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Set from getRealMobile in getShopDetailResult. While it is null or empty, showCallDialog
     * returns without showing a dialog.
     */
    public String phone;


    /**
     * Clears vg, then adds one inflated item_tag view per string, in list order. For example,
     * ["A","B"] gives two tag views. An empty list leaves vg with no children.
     */
    public final void fillTagViews(LinearLayout vg, List<String> idEntityList) {
        vg.removeAllViews();
        if (idEntityList.size() == 0) {
            return;
        }
        for (int i = 0; i < idEntityList.size(); i++) {
            View root = View.inflate(this, R.layout.item_tag, null);
            TextView tv = root.findViewById(R.id.tv_tag);
            tv.setText(idEntityList.get(i));
            vg.addView(root);
        }
    }



    /**
     * Presenter callback that copies one loaded shop into the views and into the phone and banner
     * state.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getShopDetailResult(ShopDetailBean shopDetailBean) {
        mTvShopName.setText(shopDetailBean.getName());
        mTvScore.setText(String.format("评分：%s", shopDetailBean.getScore()));
        // Star counts 1 to 5 each pick their own image and show the icon. Any other value, such as
        // 0 or 6, hides the icon with GONE, so it takes no space.
        switch (shopDetailBean.getStars()) {
            case 1:
                mIvShopStar.setImageResource(R.mipmap.star_one);
                mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvShopStar.setImageResource(R.mipmap.star_two);
                mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIvShopStar.setImageResource(R.mipmap.star_three);
                mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 4:
                mIvShopStar.setImageResource(R.mipmap.star_four);
                mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 5:
                mIvShopStar.setImageResource(R.mipmap.star_five);
                mIvShopStar.setVisibility(View.VISIBLE);
                break;
            default:
                mIvShopStar.setVisibility(View.GONE);
                break;
        }
        // An isShow of 0 means open. Any other value shows the paused label. Both labels are
        // followed by a tab and the business time.
        if (shopDetailBean.getIsShow() == 0) {
            mTvShopTime.setText(String.format("营业中" + "\t" + "%s", shopDetailBean.getBusinessTime()));
        } else {
            mTvShopTime.setText(String.format("暂停营业" + "\t" + "%s", shopDetailBean.getBusinessTime()));
        }
        mTvAddress.setText(shopDetailBean.getAddress());
        // A null or empty distance string falls back to a fixed "0km" text.
        if (TextUtils.isEmpty(shopDetailBean.getDistanceString()))
            mTvLocation.setText("距离您0km");
        else
            mTvLocation.setText(shopDetailBean.getDistanceString());
        // Tags are refilled only when the list is non-empty. An empty list leaves whatever tag
        // views the container already holds.
        if (shopDetailBean.getTagsName().size() > 0)
            fillTagViews(mLlContainer, shopDetailBean.getTagsName());

        int total = shopDetailBean.getTotalArtisan();
        // With zero artisans the row is hidden as INVISIBLE, so it still keeps its space. The
        // count is written anyway, for example 3 becomes "3位".
        if (total == 0) mRlJg.setVisibility(View.INVISIBLE);
        else mRlJg.setVisibility(View.VISIBLE);
        mTvTotalArtisan.setText(String.format("%d位", total));

        // Each picture URL becomes a BannerBean with an empty second value and a 1. useBanner then
        // sets a fresh adapter over the whole bannerList.
        if (shopDetailBean.getPicture().size() > 0) {
            for (String strPic : shopDetailBean.getPicture()) {
                bannerList.add(new BannerBean(strPic, "", 1));
            }
            useBanner();
        }

        shopAdapter.setArtisans(shopDetailBean.getCarServiceProviderArtisanList());
        // Kept for the call dialog, which reads it when the call view is clicked.
        phone = shopDetailBean.getRealMobile();
    }

    /**
     * The layout manager and adapter are set before loadShopDetail, so the result's setArtisans
     * call has an adapter to fill.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setIndicator(new NumIndicator(this));
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        shopAdapter = new ShopDetailAdapter(this);
        mRecycler.setAdapter(shopAdapter);
        mPresenter.loadShopDetail();
    }

    /**
     * Reached through the listeners set up by the view binding. Ids other than back and call are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this,message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 使用BannerImageAdapter加载轮播图
     */
    public void useBanner() {
        // The adapter is given bannerList itself. For each item, Glide loads its imageUrl into the
        // holder's image view.
        mBanner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .into(holder.imageView);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void showCallDialog() {
        // Without a number, no dialog is built.
        if (TextUtils.isEmpty(phone)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CommonDialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_call, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is resized to wrap content only after show, through getWindow, which this
        // code uses without a null check.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //页面
        TextView tv_phone = dialogView.findViewById(R.id.tv_phone);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_phone.setText(phone);
        /**
         * 对话框初始化完成后
         */
        //关闭
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        // Confirm asks for CALL_PHONE. Only when every requested permission is granted does it
        // start a dial intent for "tel:" plus the number, in a new task. The dialog is dismissed
        // right after the request is issued, without waiting for the callback, and a denial does
        // nothing further.
        tv_confirm.setOnClickListener(v -> {
            // 打电话
            PermissionX.init(this)
                    .permissions(Manifest.permission.CALL_PHONE)
                    .request((RequestCallback) (allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
            dialog.dismiss();
        });
    }
}

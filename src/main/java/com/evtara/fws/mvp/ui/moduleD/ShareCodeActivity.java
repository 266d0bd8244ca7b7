/*
 * Shows the user's invite card: name, phone, avatar, a QR code of the invite URL, the list of
 * invitees, the withdrawable amount and a rules link. initData asks the presenter for invite data
 * and opens a wait dialog. The presenter calls back getInviteCodeResult, which fills the views and
 * stores the share fields. It also calls hideLoading, which schedules TipDialog.dismiss and arms a
 * reload for the next onResume. Share and save clicks return early until inviteCode is set.
 * Sharing runs on a worker thread that may download the share logo, and saving captures the
 * dialog's poster view once storage permissions are granted.
 */
package com.evtara.fws.mvp.ui.moduleD;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.permissionx.guolindev.PermissionX;
import com.evtara.fws.R;
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.mvp.ui.WebViewActivity;
import com.evtara.fws.util.AntiShake.AntiShake;
import com.evtara.fws.util.BitmapSavaUtil;
import com.evtara.fws.util.DensityUtil;
import com.evtara.fws.util.GlideUtil;
import com.evtara.fws.util.RxTimeUtils;
import com.evtara.fws.util.ScreenShoot;
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.util.WeChatShareUtil;
import com.evtara.fws.view.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class ShareCodeActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    
    public CircleImageView mIvAvatar;
    
    public TextView mTvName;
    
    public TextView mTvPhone;
    
    public TextView mTvSaveCode;
    
    public ImageView mIvCode;
    
    public ImageView mIvLogo;
    
    public FrameLayout mFlCode;
    
    public TextView mTvShareFriend;
    
    public MaxRecyclerView mRecycler;
    
    public RelativeLayout mRlNoData;
    
    public LinearLayout mLlCash;
    
    public TextView mTvCashMoney;
    
    public FrameLayout mFlCheckAll;
    
    public TextView mTvRule;  //活动规则
    /**
     * Null until the first getInviteCodeResult; the share and save clicks check it, and
     * generateQrCode's onNext reads the avatar from this field rather than from its parameters.
     */
    public InviteCodeBean inviteCode;

    /**
     * These four values are copied from the bean in getInviteCodeResult and read later by
     * shareToWeChat on its worker thread.
     */
    public String inviteUrl;
    public String shareContent;
    public String shareTitle;
    public String shareLogo;
    /**
     * Holds the 100x100 scaled share logo made in shareToWeChat and is recycled in onDestroy. It
     * is only replaced when shareLogo is non-empty, so a later share without a logo reuses the
     * previous bitmap.
     */
    public Bitmap shareBitmap;

    public ShareCodeAdapter shareAdapter;
    /**
     * Set by hideLoading and consumed by onResume. After a load finishes, leaving for
     * InviteListActivity and coming back triggers one fresh loadInviteCode. That reload's
     * hideLoading then arms the flag again.
     */
    public boolean pendingReload;
    /**
     * Taken from the bean and opened in WebViewActivity only after it passes the empty and URL
     * checks in onViewClicked.
     */
    public String inviteRuleUrl;

    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_code;
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view id are dropped before any branch runs, so a fast double
        // tap opens only one dialog or activity.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save_code:
                // Until the first result arrives there is no data for the poster, so the tap does
                // nothing.
                if (inviteCode == null) {
                    return;
                }
                //保存海报
                showSaveCodeDialog();
                break;
            case R.id.fl_check_all:
                //查看全部
                ArmsUtils.startActivity(InviteListActivity.class);
                break;
            case R.id.tv_share_friend:
                if (inviteCode == null) {
                    return;
                }
                //分享好友
                showShareChoiceDialog();
                break;
            case R.id.btn_cash:
                //提现
                ArmsUtils.startActivity(InviteEarningActivity.class);
                break;
            case R.id.tv_rule:
                //活动规则
                if (!TextUtils.isEmpty(inviteRuleUrl) && TTUtil.isUrl(inviteRuleUrl)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("top_title", "规则");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", inviteRuleUrl);
                    ArmsUtils.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // shareToWeChat later reads the static WeChatShareUtil.instance; this call with the
        // activity comes before any share can be tapped.
        WeChatShareUtil.getInstance(this);
        //请求邀请码数据
        mPresenter.loadInviteCode();
        // The dialog opened here is closed through the timers in hideLoading or showMessage.
        WaitDialog.show(this, "加载中...");
        shareAdapter = new ShareCodeAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(shareAdapter);
        mRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the RxTimeUtils.startTimer calls in hideLoading and showMessage.
        RxTimeUtils.cancelTimer();
        BaseDialog.unloadAllDialog();
        // The null and isRecycled checks let this run whether or not a share ever produced a logo
        // bitmap.
        if (null != shareBitmap && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after initData the flag is still false, so the initial request is
        // not sent twice.
        if (pendingReload) {
            //重新请求邀请码数据
            mPresenter.loadInviteCode();
            WaitDialog.show(this, "加载中...");
            // Cleared here so further resumes do nothing until the next hideLoading arms it again.
            pendingReload = false;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection supplies mPresenter, which initData uses right away, so it must run before
        // initData.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        // Every completed load arms a reload for the next resume, which keeps the list and amount
        // current after returning from the withdrawal or list screens.
        pendingReload = true;
        // Waits 200 ms, then calls TipDialog.dismiss.
        RxTimeUtils.startTimer(200L, integer -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
        // An error message also closes the dialog after the same 200 ms delay, so a failed load
        // does not leave the wait dialog open.
        RxTimeUtils.startTimer(200L, integer -> TipDialog.dismiss());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getInviteCodeResult(InviteCodeBean inviteCode) {
        // Stored before anything else so the click handlers and generateQrCode's asynchronous
        // onNext see the new data.
        this.inviteCode = inviteCode;
        if (!TextUtils.isEmpty(inviteCode.getName())) {
            mTvName.setText(inviteCode.getName());
        }
        if (!TextUtils.isEmpty(inviteCode.getMobile())) {
            mTvPhone.setText(inviteCode.getMobile());
        }
        if (!TextUtils.isEmpty(inviteCode.getInviteUrl())) {
            // The QR code is built asynchronously, so its image appears after this method has
            // returned.
            generateQrCode(inviteCode.getInviteUrl(), mIvCode, mIvLogo);
        }
        if (!TextUtils.isEmpty(inviteCode.getAvatar()) && TTUtil.isUrl(inviteCode.getAvatar())) {
            GlideUtil.showImage(this, inviteCode.getAvatar(), mIvAvatar, R.mipmap.ic_default_head);
        }
        inviteUrl = inviteCode.getInviteUrl();
        shareContent = inviteCode.getShareContent();
        shareTitle = inviteCode.getShareTitle();
        shareLogo = inviteCode.getShareLogo();

        //显示list
        if (inviteCode.getInviteList() != null) {
            if (inviteCode.getInviteList().size() == 0)
                mRlNoData.setVisibility(View.VISIBLE);
            else
                mRlNoData.setVisibility(View.GONE);
            shareAdapter.setInviteList(inviteCode.getInviteList());
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
        }
        // Only a flag of exactly 0 hides the cash row; any other value shows it.
        if (inviteCode.getWithdrawalFlag() == 0)
            mLlCash.setVisibility(View.GONE);
        else
            mLlCash.setVisibility(View.VISIBLE);
        // The amount is turned into a string by concatenation and passed through TTUtil.trimZeros
        // before it goes into the label.
        mTvCashMoney.setText(String.format("可提现金额 ¥%s", TTUtil.trimZeros(inviteCode.getDepositMoney() + "")));
        // Only the value 1 shows the rule link. INVISIBLE keeps its layout space, so the
        // surrounding views do not shift.
        if (inviteCode.getInviteRuleFlag() == 1)
            mTvRule.setVisibility(View.VISIBLE);
        else
            mTvRule.setVisibility(View.INVISIBLE);
        inviteRuleUrl = inviteCode.getInviteRuleUrl();
    }

    /**
     * Encodes the URL on the io scheduler and delivers the bitmap on the main thread. Errors go to
     * the empty onError, leaving both views unchanged. It serves both the page and the save dialog
     * by taking the target views as parameters.
     */
    public final void generateQrCode(String url, ImageView codeView, ImageView logoView) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // The QR side length is 180 dp converted to pixels for the current screen density.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(this, 180.0F));
            emitter.onNext(bitmap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The centre logo is set even when the QR bitmap is null. It uses the
                        // cached rounded avatar when the avatar is a valid URL, and the app logo
                        // otherwise.
                        if (!TextUtils.isEmpty(inviteCode.getAvatar()) && TTUtil.isUrl(inviteCode.getAvatar())) {
                            GlideUtil.loadRoundedImageCached(ShareCodeActivity.this, inviteCode.getAvatar(), logoView, R.mipmap.ic_logo, DensityUtil.dpToPx(2.0F), true);
                        } else {
                            logoView.setImageResource(R.mipmap.ic_logo);
                        }
                        if (bitmap != null) {
                            codeView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a bottom sheet with two targets: the friend row passes scene 1 and the space row
     * passes scene 2.
     */
    public final void showShareChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = View.inflate(this, R.layout.dialog_share_icons, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are changed after show() and then written back with setAttributes,
        // which makes the sheet full width at the bottom of the screen.
        dialog.show();
        //在这里改变它的width,height属性
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout llShareFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareSpace = view.findViewById(R.id.ll_share_space);

        llShareFriend.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            shareToWeChat(1);
            // The dialog is dismissed right after shareToWeChat starts its thread, without waiting
            // for the share to finish.
            dialog.dismiss();
        });

        llShareSpace.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Runs on a plain thread because opening the logo URL is network I/O, which Android does not
     * allow on the main thread.
     */
    public final void shareToWeChat(int scene) {
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isTimelineSupported()) {
                    String desc = shareContent;
                    String url = inviteUrl;
                    String title = shareTitle;
                    if (!TextUtils.isEmpty(shareLogo)) {
                        InputStream is = new URL(shareLogo).openStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // The logo is scaled to 100x100 pixels whatever its source size.
                        shareBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                        //尺寸相同时返回的是原图,不能回收
                        if (bitmap != shareBitmap) {
                            bitmap.recycle();
                        }
                    }
                    // If no logo was ever loaded, the bundled circle icon is decoded and sent
                    // instead.
                    if (shareBitmap != null) {
                        // Scene 1 maps to 0 and any other scene maps to 1 in the call to
                        // shareWebpage.
                        WeChatShareUtil.instance.shareWebpage(url, title, shareBitmap, desc, scene == 1 ? 0 : 1);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_circle_icon);
                        WeChatShareUtil.instance.shareWebpage(url, title, bitmap, desc, scene == 1 ? 0 : 1);
                    }
                } else {
                    // The Toast is posted to the UI thread because this code runs on the worker
                    // thread.
                    runOnUiThread(() -> ToastUtils.show(ShareCodeActivity.this, "手机上微信版本不支持分享"));
                }
            } catch (Exception e) {
                // A failed download or decode is only printed; the user sees no message.
                e.printStackTrace();
            }
        }).start();
    }

    @SuppressLint("SetTextI18n")
    public final void showSaveCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = View.inflate(this, R.layout.dialog_save_code, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //在这里改变它的width,height属性
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        LinearLayout llCodeShare = view.findViewById(R.id.ll_code_share);
        TextView tvSaveCode = view.findViewById(R.id.tv_save);

        if (inviteCode != null) {
            if (!TextUtils.isEmpty(inviteCode.getName())) {
                tvName.setText(inviteCode.getName());
            }
            if (!TextUtils.isEmpty(inviteCode.getMobile())) {
                tvPhone.setText(inviteCode.getMobile());
            }
            if (!TextUtils.isEmpty(inviteCode.getInviteUrl())) {
                // A new QR bitmap is encoded for the dialog's ImageViews instead of reusing the
                // one shown on the page.
                generateQrCode(inviteCode.getInviteUrl(), ivCode, ivLogo);

            }
            if (!TextUtils.isEmpty(inviteCode.getAvatar()) && TTUtil.isUrl(inviteCode.getAvatar())) {
                // The dialog avatar loads uncached with a 60 dp corner radius, unlike the cached 2
                // dp logo overlay.
                GlideUtil.loadRoundedImageUncached(this, inviteCode.getAvatar(), ivAvatar, R.mipmap.ic_default_head, DensityUtil.dpToPx(60.0F));
            }
        }

        // Permissions are requested on each tap of save, so a user who first refuses can grant
        // them on a later tap.
        tvSaveCode.setOnClickListener(v -> {
            //判断是否有储存权限
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            // The poster is a capture of the dialog's llCodeShare view, passed
                            // through composePoster and then saved. If any permission is denied,
                            // nothing is saved and the dialog stays open.
                            Bitmap bitmap = ScreenShoot.captureView(llCodeShare);
                            bitmap = ScreenShoot.composePoster(bitmap);
                            BitmapSavaUtil.saveBitmap(bitmap, this);
                            dialog.dismiss();
                        }
                    });
        });
    }
}

/*
 * Shows the detail page of one service shop. initData reads the shop id from the launching intent,
 * sets up the image banner and a horizontal artisan list, then asks the presenter to load the
 * shop. The presenter answers through getServiceShopDetailResult, which fills the banner, name,
 * score, star badge, business status, address, tags and artisan count, and stores the shop's
 * mobile number. That stored number is what showCallDialog offers to dial, so the call button
 * shows nothing until a result with a non-empty number has arrived. View fields are filled by the
 * companion binding class and must be set before initData uses them; the remaining contract
 * callbacks are forwarded to MainViewBinder, LoadingHelper or ToastUtils.
 */
package com.evtara.fws.mvp.ui.moduleA;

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
import com.evtara.fws.di.component.DaggerMainComponent;
import com.evtara.fws.di.component.MainComponent;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.entity.AccountListBean;
import com.evtara.fws.mvp.model.entity.ApplyCashBean;
import com.evtara.fws.mvp.model.entity.ArtisanBean;
import com.evtara.fws.mvp.model.entity.AuditStatusBean;
import com.evtara.fws.mvp.model.entity.AuthJudgeBean;
import com.evtara.fws.mvp.model.entity.BalanceRecordListBean;
import com.evtara.fws.mvp.model.entity.BankListBean;
import com.evtara.fws.mvp.model.entity.BankListSupportBean;
import com.evtara.fws.mvp.model.entity.BannerBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CarInfoBean;
import com.evtara.fws.mvp.model.entity.CarefreeDetailBean;
import com.evtara.fws.mvp.model.entity.CarefreePriceBean;
import com.evtara.fws.mvp.model.entity.CheerHomeBean;
import com.evtara.fws.mvp.model.entity.CheerOrderListBean;
import com.evtara.fws.mvp.model.entity.CommentsDetailBean;
import com.evtara.fws.mvp.model.entity.CommentsListBean;
import com.evtara.fws.mvp.model.entity.ContractDetailBean;
import com.evtara.fws.mvp.model.entity.CountsBean;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.mvp.model.entity.CouponsDetailBean;
import com.evtara.fws.mvp.model.entity.CouponsListBean;
import com.evtara.fws.mvp.model.entity.EarnestBean;
import com.evtara.fws.mvp.model.entity.EarnestDetailBean;
import com.evtara.fws.mvp.model.entity.EarnestPayBean;
import com.evtara.fws.mvp.model.entity.HomeSwitchBean;
import com.evtara.fws.mvp.model.entity.InitWithDrawBean;
import com.evtara.fws.mvp.model.entity.InviteCodeBean;
import com.evtara.fws.mvp.model.entity.InviteListBean;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;
import com.evtara.fws.mvp.model.entity.MsgListBean;
import com.evtara.fws.mvp.model.entity.NoticeListBean;
import com.evtara.fws.mvp.model.entity.OrderListBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.RecordDetailBean;
import com.evtara.fws.mvp.model.entity.ScanCouponInfoBean;
import com.evtara.fws.mvp.model.entity.ScanCouponsBean;
import com.evtara.fws.mvp.model.entity.ServiceHomeInfoBean;
import com.evtara.fws.mvp.model.entity.ServiceShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopDetailBean;
import com.evtara.fws.mvp.model.entity.ShopInfoBean;
import com.evtara.fws.mvp.model.entity.ShopsListBean;
import com.evtara.fws.mvp.model.entity.SubmitServiceBean;
import com.evtara.fws.mvp.model.entity.SubscribeCountBean;
import com.evtara.fws.mvp.model.entity.SwitchAccountBean;
import com.evtara.fws.mvp.model.entity.UserInfoBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;
import com.evtara.fws.mvp.presenter.MainPresenter;
import com.evtara.fws.util.ToastUtils;
import com.evtara.fws.view.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.arms.mvp.view.LoadingHelper;
import app.mvp.result.MainViewBinder;

import java.util.ArrayList;
import java.util.List;

public class ServiceShopDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Image entries for the banner; getServiceShopDetailResult only appends to it, and useBanner
     * hands this same list instance to the banner adapter.
     */
    public List<BannerBean> bannerList;

    public RecyclerView mRecycler;
    /**
     * Created in initData before the load request is sent, so it already exists when
     * getServiceShopDetailResult passes the artisan list to it.
     */
    public ServiceShopDetailAdapter artisanAdapter;

    /**
     * Taken from the intent extra "id"; stays null when the intent lacks that extra, and is passed
     * to the presenter as is.
     */
    public String shopId;
    /**
     * Null until a shop result supplies the mobile number; while it is null or empty,
     * showCallDialog returns without showing anything.
     */
    public String phone;

    public Banner mBanner;

    public TextView mTvShopName;
    public LinearLayout mLlContainer;
    public LinearLayout mLlComment;
    public TextView mTvScore;
    public TextView mTvAddress;
    public TextView mTvShopTime;
    public ImageView mIvShopStar;
    public TextView mTvTotalArtisan;
    /**
     * Made INVISIBLE, which keeps its space in the layout, when the shop reports zero artisans,
     * and VISIBLE for any other count.
     */
    public RelativeLayout mRlJg;

    /**
     * Creates the banner list eagerly so that results can append to it without a null check.
     */
    public ServiceShopDetailActivity() {
        bannerList = new ArrayList<>();
    }

    /**
     * Replaces the parent's children with one inflated item_tag view per label, in list order.
     * Clearing first means repeated calls do not stack tags, and an empty list leaves the parent
     * empty. Example: labels [A, B] give two tag views showing A and then B.
     */
    public final void addTagViews(LinearLayout parent, List<String> labelString) {
        parent.removeAllViews();
        if (labelString.size() == 0) return;
        for (int i = 0; i < labelString.size(); i++) {
            // Inflated without a parent, so the root's layout_ attributes are not applied and
            // addView gives the view the container's default layout params.
            View view = View.inflate(this, R.layout.item_tag, null);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setText(labelString.get(i));
            parent.addView(view);
        }
    }

    /**
     * Fills the page from one shop detail response. A response without a service section changes
     * nothing, so the phone number stays unset and the call dialog stays disabled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean serviceShopDetailBean) {
        if (serviceShopDetailBean.getService() == null) return;

        // Each picture URL becomes a BannerBean appended to bannerList, and the banner adapter is
        // installed only when at least one picture exists; with no pictures, no adapter is set.
        if (serviceShopDetailBean.getService().getPicture().size() > 0) {
            for (String s : serviceShopDetailBean.getService().getPicture()) {
                bannerList.add(new BannerBean(s, "", 1));
            }
            useBanner();
        }
        // A null or empty name leaves the text the view already had; the address below is treated
        // the same way.
        if (!TextUtils.isEmpty(serviceShopDetailBean.getService().getName())) {
            mTvShopName.setText(serviceShopDetailBean.getService().getName());
        }
        // The score is inserted with %s, so its string form follows the label whatever its type.
        mTvScore.setText(String.format("评分：%s", serviceShopDetailBean.getService().getScore()));
        // Star-level badge; hidden for levels outside 1-5
        switch (serviceShopDetailBean.getService().getStars()) {
            // Each case sets the image and also makes the view visible again, because an earlier
            // result may have hidden it with GONE.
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

        // An isShow of 0 selects the open label; every other value selects the paused label. In
        // both cases the business time follows after a tab.
        if (serviceShopDetailBean.getService().getIsShow() == 0) {
            mTvShopTime.setText("营业中\t" + serviceShopDetailBean.getService().getBusinessTime());
        } else {
            mTvShopTime.setText("暂停营业\t" + serviceShopDetailBean.getService().getBusinessTime());
        }
        if (!TextUtils.isEmpty(serviceShopDetailBean.getService().getAddress())) {
            mTvAddress.setText(serviceShopDetailBean.getService().getAddress());
        }
        // Tags are rebuilt only when the list is non-empty, so an empty tag list leaves the tags
        // from any earlier result in place.
        if (serviceShopDetailBean.getService().getTagsName().size() > 0) {
            addTagViews(mLlContainer, serviceShopDetailBean.getService().getTagsName());
        }
        // Only a count of exactly zero hides the section; any other value, including a negative
        // one, shows it. The count text is set either way, for example 3 gives "3位".
        int totalArtisan = serviceShopDetailBean.getService().getTotalArtisan();
        if (totalArtisan == 0) {
            mRlJg.setVisibility(View.INVISIBLE);
        } else {
            mRlJg.setVisibility(View.VISIBLE);
        }
        mTvTotalArtisan.setText(String.format("%d位", totalArtisan));
        // The artisan list goes to the adapter that initData attached to the horizontal recycler.
        artisanAdapter.setArtisans(serviceShopDetailBean.getService().getCarServiceProviderArtisanList());
        // Stored last; showCallDialog reads this value when the call view is tapped.
        phone = serviceShopDetailBean.getService().getMobile();
    }

    /**
     * Layout resource for this screen. It must contain every id the binding class requires, or
     * binding fails.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_shop_detail;
    }

    /**
     * Views are configured before the request is sent, because the result callback writes into the
     * banner, the recycler adapter and the text fields. The shop id is read first so that it is
     * ready for the request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getStringExtra("id");
        }

        // Ties the banner to this activity's lifecycle and gives it a numeric page indicator.
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setIndicator(new NumIndicator(this));

        // Artisans scroll horizontally, in list order.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        artisanAdapter = new ServiceShopDetailAdapter(this);
        mRecycler.setAdapter(artisanAdapter);

        // Sends one load per call of initData; a missing id is sent as null.
        mPresenter.loadServiceShopDetail(shopId);
    }

    /**
     * Reached through the binding's debounced listeners for the back and call views. Any other id
     * falls through with no action.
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

    /**
     * Builds the component with the app-wide component and this activity as the contract view,
     * then injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Installs a new image adapter backed by bannerList itself. Each page loads its BannerBean's
     * imageUrl with Glide into the holder's image view, with the request scoped to the holder's
     * item view.
     */
    public void useBanner() {
        mBanner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .into(holder.imageView);
            }
        });
    }

    /**
     * 联系商家(弹窗)
     */
    @SuppressLint("CheckResult")
    public final void showCallDialog() {
        // With no number yet, either because no result has arrived or because the result carried
        // none, the dialog never opens.
        if (TextUtils.isEmpty(phone)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CommonDialogTheme);
        View view = View.inflate(this, R.layout.dialog_call, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The size is changed after show(), on the window of the dialog that now exists.
        // Wrap-content width and height make the dialog fit the inflated dialog_call layout.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvCall = view.findViewById(R.id.tv_confirm);

        tvPhone.setText(phone);
        // Cancel only closes the dialog.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Confirm requests CALL_PHONE through PermissionX and opens the dialer only when every
        // requested permission is granted. The dismiss call comes right after the request call and
        // does not depend on its result, so a denial just leaves the dialog closed.
        tvCall.setOnClickListener(v -> {
            PermissionX.init(ServiceShopDetailActivity.this)
                    .permissions(Manifest.permission.CALL_PHONE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            // Builds a tel: URI from the stored number, for example 123 gives
                            // tel:123. ACTION_DIAL opens the dialer with that number filled in,
                            // without placing the call.
                            intent.setData(Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
            dialog.dismiss();
        });
    }

    /* Remaining view callbacks fall back to the contract's default handling. */
    @Override
    public void showArtisan(ArtisanBean bean) {
        MainViewBinder.showArtisan(this, bean);
    }

    @Override
    public void showAuditStatus(AuditStatusBean bean) {
        MainViewBinder.showAuditStatus(this, bean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean bean) {
        MainViewBinder.showBalanceRecordList(this, bean);
    }

    /**
     * Plain BaseResponse results from many contract calls all go to MainViewBinder.handleResponse,
     * including showBaseResult, showAlertResult and the bank, logout, verify and submit results
     * below.
     */
    @Override
    public void showBaseResponse(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void showCarInfo(CarInfoBean bean) {
        MainViewBinder.showCarInfo(this, bean);
    }

    @Override
    public void showCarefreePrice(CarefreePriceBean bean) {
        MainViewBinder.showCarefreePrice(this, bean);
    }

    @Override
    public void showCheerHome(CheerHomeBean bean) {
        MainViewBinder.showCheerHome(this, bean);
    }

    @Override
    public void showCounts(CountsBean bean) {
        MainViewBinder.showCounts(this, bean);
    }

    @Override
    public void showHomeSwitch(HomeSwitchBean bean) {
        MainViewBinder.showHomeSwitch(this, bean);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean bean) {
        MainViewBinder.showServiceHomeInfo(this, bean);
    }

    @Override
    public void showShopInfo(ShopInfoBean bean) {
        MainViewBinder.showShopInfo(this, bean);
    }

    @Override
    public void showSubscribeCount(SubscribeCountBean bean) {
        MainViewBinder.showSubscribeCount(this, bean);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        MainViewBinder.showUserInfo(this, bean);
    }

    @Override
    public void showBaseResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void showAlertResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    /**
     * Each get...Result callback from here on pairs one response type with its MainViewBinder
     * method, passing only this activity and the bean.
     */
    @Override
    public void getAccountListResult(AccountListBean bean) {
        MainViewBinder.showAccountList(this, bean);
    }

    @Override
    public void getAddBankResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean bean) {
        MainViewBinder.showApplyCash(this, bean);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean bean) {
        MainViewBinder.showAuthJudge(this, bean);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean bean) {
        MainViewBinder.showRecordDetail(this, bean);
    }

    @Override
    public void getBankListResult(BankListBean bean) {
        MainViewBinder.showBankList(this, bean);
    }

    @Override
    public void getCodeResult(VerificationCodeBean bean) {
        MainViewBinder.showVerificationCode(this, bean);
    }

    @Override
    public void getCommentListResult(CommentsListBean bean) {
        MainViewBinder.showCommentsList(this, bean);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean bean) {
        MainViewBinder.showCommentsDetail(this, bean);
    }

    @Override
    public void getContractPostResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getContractResult(ContractDetailBean bean) {
        MainViewBinder.showContractDetail(this, bean);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean bean) {
        MainViewBinder.showCouponsDetail(this, bean);
    }

    @Override
    public void getCouponsListResult(CouponsListBean bean) {
        MainViewBinder.showCouponsList(this, bean);
    }

    @Override
    public void getDeleteBankResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean bean) {
        MainViewBinder.showEarnestDetail(this, bean);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean bean) {
        MainViewBinder.showEarnestPay(this, bean);
    }

    @Override
    public void getEarnestResult(EarnestBean bean) {
        MainViewBinder.showEarnest(this, bean);
    }

    @Override
    public void getFinishServiceResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean bean) {
        MainViewBinder.showInitWithDraw(this, bean);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean bean) {
        MainViewBinder.showInviteCode(this, bean);
    }

    @Override
    public void getInviteListResult(InviteListBean bean) {
        MainViewBinder.showInviteList(this, bean);
    }

    @Override
    public void getLogOutResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean bean) {
        MainViewBinder.showManagerAccount(this, bean);
    }

    @Override
    public void getMsgListResult(MsgListBean bean) {
        MainViewBinder.showMsgList(this, bean);
    }

    @Override
    public void getNewVerifyResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getNewsTopResult(NoticeListBean bean) {
        MainViewBinder.showNoticeList(this, bean);
    }

    @Override
    public void getOldVerifyResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean bean) {
        MainViewBinder.showCarefreeDetail(this, bean);
    }

    @Override
    public void getOrderListResult(OrderListBean bean) {
        MainViewBinder.showOrderList(this, bean);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean bean) {
        MainViewBinder.showQiNiuToken(this, bean);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    /**
     * Unlike its neighbours this callback has no Result suffix, but it forwards the same way, to
     * showScanCouponInfo.
     */
    @Override
    public void getScanCouponInfo(ScanCouponInfoBean bean) {
        MainViewBinder.showScanCouponInfo(this, bean);
    }

    @Override
    public void getScanCouponsResult(ScanCouponsBean bean) {
        MainViewBinder.showScanCoupons(this, bean);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean bean) {
        MainViewBinder.showCheerOrderList(this, bean);
    }

    @Override
    public void getSgListResult(CountsSgListBean bean) {
        MainViewBinder.showCountsSgList(this, bean);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean bean) {
        MainViewBinder.showShopDetail(this, bean);
    }

    @Override
    public void getShopsListResult(ShopsListBean bean) {
        MainViewBinder.showShopsList(this, bean);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean bean) {
        MainViewBinder.showSubmitService(this, bean);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean bean) {
        MainViewBinder.showBankListSupport(this, bean);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean bean) {
        MainViewBinder.showSwitchAccount(this, bean);
    }

    @Override
    public void getVersionResult(VersionBean bean) {
        MainViewBinder.showVersion(this, bean);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean bean) {
        MainViewBinder.showWithDrawInfo(this, bean);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean bean) {
        MainViewBinder.showWithDrawList(this, bean);
    }

    /**
     * Withdrawal outcomes arrive as a bare BaseResponse and share the common response handling.
     */
    @Override
    public void getWithDrawResult(BaseResponse bean) {
        MainViewBinder.handleResponse(this, bean);
    }

    /**
     * The presenter shows and hides loading through this pair, and both delegate to LoadingHelper
     * with this activity.
     */
    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }
}

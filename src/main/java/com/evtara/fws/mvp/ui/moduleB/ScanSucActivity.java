/*
 * Shows the result of redeeming a scanned coupon. initData reads the coupon number from the
 * launching Intent and asks the injected MainPresenter to load it. getScanCouponsResult then
 * paints a coupon card (backgrounds, title, expiry, styled price, condition) and marks the status
 * as success, while showMessage switches the status to failure and shows a toast. The view fields
 * are assigned from outside by ScanSucActivity_ViewBinding, and mPresenter must be injected by
 * setupActivityComponent before initData uses it. Every other MainContract.View callback is a
 * one-line pass-through to MainViewBinder, so this screen draws only the coupon card itself.
 */
package com.evtara.fws.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.fws.R;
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
import com.evtara.fws.util.TTUtil;
import com.evtara.fws.util.ToastUtils;

import app.mvp.result.MainViewBinder;
import app.arms.mvp.view.LoadingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the whole MainContract.View interface, although only getScanCouponsResult and
 * showMessage change what this screen shows.
 */
public class ScanSucActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Card views are public so ScanSucActivity_ViewBinding can assign and later null them
     * directly, so they are null before binding and after unbind.
     */
    public TextView mTvTitle;

    public TextView mTvTime;

    public LinearLayout mLayoutLeft;

    public TextView mTvPrice;

    public LinearLayout mLayoutRight;

    public ImageView mIvStatus;

    public TextView mTvType;

    public FrameLayout mLayoutItem;

    public TextView mTvCondition;

    /**
     * Price unit chosen from the result's discountType; it is reassigned on every result before it
     * is read, so a unit from an earlier result is never reused.
     */
    public String discountUnit;

    /**
     * SetTextI18n is suppressed because the expiry text is built by string concatenation rather
     * than from a resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getScanCouponsResult(ScanCouponsBean data) {
        // Without a UseCouponResult nothing on the screen changes, so the status keeps whatever
        // image and text it already had.
        if(null == data.getUseCouponResult()){
            return;
        }
        // Switches the status to the success state (核销成功, "write-off succeeded"); showMessage uses
        // the matching _2 image and 核销失败 for failure.
        mIvStatus.setImageResource(R.mipmap.image_scan_success_1);
        mTvType.setText("核销成功");
        ScanCouponsBean.UseCouponResultBean resultBean = data.getUseCouponResult();
        int type = resultBean.getType();
        // Types 3, 4 and 5 each get their own pair of left and right card backgrounds; any other
        // value falls back to the "full" pair, so both halves always get a background.
        switch (type){
            case 3:
                mLayoutLeft.setBackgroundResource(R.mipmap.card_left_discounts);
                mLayoutRight.setBackgroundResource(R.mipmap.card_right_discounts);
                break;
            case 4:
                mLayoutLeft.setBackgroundResource(R.mipmap.card_left_packages);
                mLayoutRight.setBackgroundResource(R.mipmap.card_right_packages);
                break;
            case 5:
                mLayoutLeft.setBackgroundResource(R.mipmap.card_left_things);
                mLayoutRight.setBackgroundResource(R.mipmap.card_right_things);
                break;
            default:
                mLayoutLeft.setBackgroundResource(R.mipmap.card_left_full);
                mLayoutRight.setBackgroundResource(R.mipmap.card_right_full);
                break;
        }
        mTvTitle.setText(resultBean.getTitle());
        // Prefixes the end time with 有效期至 ("valid until"); the end time is inserted exactly as the
        // bean returns it, with no date formatting here.
        mTvTime.setText("有效期至" + resultBean.getEndTime());
        //根据优惠券形式选择价格单位
        int discountType = resultBean.getDiscountType();
        // 1 gives 折 (discount rate), 2 gives 次 (times), 4 gives 元起 (yuan and up), and any other
        // value gives 元 (yuan); only 元起 is two characters long, which the span offsets below rely
        // on.
        switch (discountType) {
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
            case 4:
                discountUnit = "元起";
                break;
            default:
                discountUnit = "元";
                break;
        }
        // The numeric price is turned into a string, passed through TTUtil.trimZeros and followed
        // by the unit; the span branches below depend on whether a decimal point is still present
        // after that.
        String price = TTUtil.trimZeros("" + resultBean.getPrice()) + discountUnit;

        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        // With a decimal point, everything from the point onward is 16dp and all but the last
        // character is bold; e.g. 8.5折 has its point at index 1, so .5折 becomes 16dp and 8.5 is
        // bold.
        if (price.contains(".")){
            //小数点后面内容特殊处理
            int index = price.indexOf(".");
            // The true flag makes AbsoluteSizeSpan treat the size as dip rather than raw pixels,
            // here and in every size span below.
            ssb.setSpan(new AbsoluteSizeSpan(16, true), index,
                    price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    price.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 设置字体样式
        } else {
            int length = price.length();
            // Whole number with the two-character unit, e.g. 100元起 of length 5: 元 at index 3 gets
            // 15dp, 起 at index 4 gets 10dp, and 100 at indices 0 to 2 is bold.
            if (discountType == 4){
                ssb.setSpan(new AbsoluteSizeSpan(15, true), length - 2,
                        length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(10, true), length - 1,
                        length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0,
                        length - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 设置字体样式
            } else {
                // Whole number with a one-character unit, e.g. 50元 of length 3: 元 gets 15dp and 50
                // is bold.
                ssb.setSpan(new AbsoluteSizeSpan(15, true), length - 1,
                        length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0,
                        length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 设置字体样式
            }
        }
        mTvPrice.setText(ssb);
        mTvCondition.setText(resultBean.getUseCondition());
    }

    /**
     * Sends the couponNum extra as the only parameter to loadScanCoupons; if the extra is absent,
     * the map holds a null value, which HashMap allows.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String couponNum = getIntent().getStringExtra("couponNum");
        Map<String, Object> params = new HashMap<>();
        params.put("couponNum", couponNum);
        mPresenter.loadScanCoupons(params);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan_success;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds MainComponent with this activity as the view and injects it, which is what sets
        // mPresenter for initData.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Both show and hide pass this activity to LoadingHelper, so the indicator is tied to this
        // screen.
        LoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The null check covers calls made while the views are unbound, and the toast is shown
        // either way; any message reaching this view flips the status to 核销失败 ("write-off
        // failed"), not only error messages.
        if (null != mIvStatus) {
            mIvStatus.setImageResource(R.mipmap.image_scan_success_2);
            mTvType.setText("核销失败");
        }
        ToastUtils.show(this, message);
    }

    /**
     * From here to the end of the class, each callback only forwards its data, with this activity,
     * to MainViewBinder; none of them touches the coupon card fields.
     */
    @Override
    public void getVersionResult(VersionBean data) {
        MainViewBinder.showVersion(this, data);
    }

    @Override
    public void getSwitchAccountResult(SwitchAccountBean data) {
        MainViewBinder.showSwitchAccount(this, data);
    }

    @Override
    public void getManagerListResult(ManagerAccountBean data) {
        MainViewBinder.showManagerAccount(this, data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainViewBinder.showCounts(this, data);
    }

    @Override
    public void getSgListResult(CountsSgListBean data) {
        MainViewBinder.showCountsSgList(this, data);
    }

    @Override
    public void getCodeResult(VerificationCodeBean data) {
        MainViewBinder.showVerificationCode(this, data);
    }

    /**
     * Callbacks that carry only a BaseResponse, here and in the verify, bank, submit, withdraw and
     * logout results, all go through handleResponse rather than a type-specific binder method.
     */
    @Override
    public void getOldVerifyResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getNewVerifyResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getQiNiuResult(QiNiuTokenBean data) {
        MainViewBinder.showQiNiuToken(this, data);
    }

    @Override
    public void showArtisan(ArtisanBean data) {
        MainViewBinder.showArtisan(this, data);
    }

    @Override
    public void getInviteCodeResult(InviteCodeBean data) {
        MainViewBinder.showInviteCode(this, data);
    }

    @Override
    public void getInitWithDrawResult(InitWithDrawBean data) {
        MainViewBinder.showInitWithDraw(this, data);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean data) {
        MainViewBinder.showBalanceRecordList(this, data);
    }

    @Override
    public void getBalanceRecordDetailResult(RecordDetailBean data) {
        MainViewBinder.showRecordDetail(this, data);
    }

    @Override
    public void getApplyWithdrawalResult(ApplyCashBean data) {
        MainViewBinder.showApplyCash(this, data);
    }

    /**
     * Generic response path, handled the same way as the other BaseResponse callbacks in this
     * class.
     */
    @Override
    public void showResponse(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getBankListResult(BankListBean data) {
        MainViewBinder.showBankList(this, data);
    }

    @Override
    public void getAddBankResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getSupportBankListResult(BankListSupportBean data) {
        MainViewBinder.showBankListSupport(this, data);
    }

    @Override
    public void getDeleteBankResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getOrderListResult(OrderListBean data) {
        MainViewBinder.showOrderList(this, data);
    }

    @Override
    public void getOrderDetailResult(CarefreeDetailBean data) {
        MainViewBinder.showCarefreeDetail(this, data);
    }

    @Override
    public void getFinishServiceResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getReplyCommentsResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getContractPostResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getContractResult(ContractDetailBean data) {
        MainViewBinder.showContractDetail(this, data);
    }

    @Override
    public void getAuthJudgeResult(AuthJudgeBean data) {
        MainViewBinder.showAuthJudge(this, data);
    }

    @Override
    public void getAccountListResult(AccountListBean data) {
        MainViewBinder.showAccountList(this, data);
    }

    @Override
    public void getInviteListResult(InviteListBean data) {
        MainViewBinder.showInviteList(this, data);
    }

    @Override
    public void getSubscribeCount(SubscribeCountBean data) {
        MainViewBinder.showSubscribeCount(this, data);
    }

    @Override
    public void showServiceHomeInfo(ServiceHomeInfoBean data) {
        MainViewBinder.showServiceHomeInfo(this, data);
    }

    @Override
    public void showShopInfo(ShopInfoBean data) {
        MainViewBinder.showShopInfo(this, data);
    }

    @Override
    public void showAuditStatus(AuditStatusBean data) {
        MainViewBinder.showAuditStatus(this, data);
    }

    @Override
    public void getEarnestResult(EarnestBean data) {
        MainViewBinder.showEarnest(this, data);
    }

    @Override
    public void getEarnestPayResult(EarnestPayBean data) {
        MainViewBinder.showEarnestPay(this, data);
    }

    @Override
    public void getEarnestDetailResult(EarnestDetailBean data) {
        MainViewBinder.showEarnestDetail(this, data);
    }

    @Override
    public void getLogOutResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getCouponsListResult(CouponsListBean data) {
        MainViewBinder.showCouponsList(this, data);
    }

    @Override
    public void getCouponsDetailResult(CouponsDetailBean data) {
        MainViewBinder.showCouponsDetail(this, data);
    }

    @Override
    public void getCommentListResult(CommentsListBean data) {
        MainViewBinder.showCommentsList(this, data);
    }

    @Override
    public void getCommentsDetailResult(CommentsDetailBean data) {
        MainViewBinder.showCommentsDetail(this, data);
    }

    @Override
    public void getWithDrawListResult(WithDrawListBean data) {
        MainViewBinder.showWithDrawList(this, data);
    }

    @Override
    public void getWithDrawInfoResult(WithDrawInfoBean data) {
        MainViewBinder.showWithDrawInfo(this, data);
    }

    @Override
    public void showCarInfo(CarInfoBean data) {
        MainViewBinder.showCarInfo(this, data);
    }

    @Override
    public void getSubmitCheckResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getSubmitInfoResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getSubmitInfoShowResult(SubmitServiceBean data) {
        MainViewBinder.showSubmitService(this, data);
    }

    @Override
    public void getSubmitServiceResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void showCheerHome(CheerHomeBean data) {
        MainViewBinder.showCheerHome(this, data);
    }

    @Override
    public void getWithDrawResult(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void getCarefreePriceResult(CarefreePriceBean data) {
        MainViewBinder.showCarefreePrice(this, data);
    }

    @Override
    public void getServiceListResult(CheerOrderListBean data) {
        MainViewBinder.showCheerOrderList(this, data);
    }

    @Override
    public void getMsgListResult(MsgListBean data) {
        MainViewBinder.showMsgList(this, data);
    }

    @Override
    public void getNewsTopResult(NoticeListBean data) {
        MainViewBinder.showNoticeList(this, data);
    }

    /**
     * Unlike getScanCouponsResult, this callback takes a ScanCouponInfoBean and leaves the card
     * views on this screen untouched.
     */
    @Override
    public void getScanCouponInfo(ScanCouponInfoBean data) {
        MainViewBinder.showScanCouponInfo(this, data);
    }

    @Override
    public void getShopsListResult(ShopsListBean data) {
        MainViewBinder.showShopsList(this, data);
    }

    @Override
    public void getServiceShopDetailResult(ServiceShopDetailBean data) {
        MainViewBinder.showServiceShopDetail(this, data);
    }

    @Override
    public void getShopDetailResult(ShopDetailBean data) {
        MainViewBinder.showShopDetail(this, data);
    }

    @Override
    public void getHomeSwitchResult(HomeSwitchBean data) {
        MainViewBinder.showHomeSwitch(this, data);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        MainViewBinder.showUserInfo(this, bean);
    }

    /**
     * The retry variant and the finish variant below make the same handleResponse call as
     * showResponse, so this screen treats all three alike.
     */
    @Override
    public void showResponseWithRetry(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }

    @Override
    public void showResponseWithFinish(BaseResponse data) {
        MainViewBinder.handleResponse(this, data);
    }
}

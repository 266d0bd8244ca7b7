/*
 * Gives the main flow one static method per result type, and each method takes a MainContract.View
 * followed by the result object for it. Every body is empty, so a call reads neither argument,
 * changes nothing and returns at once, with null accepted for both. Results that have their own
 * bean class get a show method named after that bean. Plain BaseResponse results are told apart
 * only by the method name.
 */
package app.mvp.result;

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

/**
 * Static entry points that pair each result type of the main flow with a MainContract.View. The
 * class holds no state. It still has the implicit public constructor, so instances can be created,
 * though none is needed to call these methods.
 */
public final class MainViewBinder {
    /**
     * StartViewBinder has a method with this name too, which takes StartContract.View, so the
     * class named at the call decides which view type must be passed.
     */
    public static void showVerificationCode(MainContract.View view, VerificationCodeBean result) {
    }

    /**
     * Java cannot overload methods whose parameter types are identical, so each BaseResponse
     * handler carries its own name, mostly after the callback that forwards to it. The name is the
     * only thing that tells them apart.
     */
    public static void handleResponse(MainContract.View view, BaseResponse result) {
    }

    /**
     * The AuthJudgeBean is never inspected, so every value it may hold, null included, leads to
     * the same immediate return.
     */
    public static void showAuthJudge(MainContract.View view, AuthJudgeBean result) {
    }

    public static void showUserInfo(MainContract.View view, UserInfoBean result) {
    }

    public static void showServiceHomeInfo(MainContract.View view, ServiceHomeInfoBean result) {
    }

    /**
     * The CheerHomeBean arrives here and is dropped, because nothing in this class keeps a field
     * to store it in, so the view gets no update from this call.
     */
    public static void showCheerHome(MainContract.View view, CheerHomeBean result) {
    }

    public static void showHomeSwitch(MainContract.View view, HomeSwitchBean result) {
    }

    public static void showMsgList(MainContract.View view, MsgListBean result) {
    }

    /**
     * Coupon results come in two bean types, a list here and a detail in showCouponsDetail, and
     * each has its own method.
     */
    public static void showCouponsList(MainContract.View view, CouponsListBean result) {
    }

    public static void showCouponsDetail(MainContract.View view, CouponsDetailBean result) {
    }

    public static void showNoticeList(MainContract.View view, NoticeListBean result) {
    }

    /**
     * StartViewBinder has a method of the same name that takes StartContract.View. The two live in
     * separate classes, so changing one leaves the other as it is.
     */
    public static void showQiNiuToken(MainContract.View view, QiNiuTokenBean result) {
    }

    /**
     * Takes AuditStatusBean, and the empty body means no audit data from it reaches the view.
     */
    public static void showAuditStatus(MainContract.View view, AuditStatusBean result) {
    }

    public static void showServiceShopDetail(MainContract.View view, ServiceShopDetailBean result) {
    }

    public static void showCarInfo(MainContract.View view, CarInfoBean result) {
    }

    /**
     * Comment results are split three ways: a list bean here, a detail bean in showCommentsDetail
     * and a plain BaseResponse in handleReplyCommentsResponse.
     */
    public static void showCommentsList(MainContract.View view, CommentsListBean result) {
    }

    public static void showCommentsDetail(MainContract.View view, CommentsDetailBean result) {
    }

    /**
     * Same signature as handleResponse; only the name differs. Callers pick a handler by name, so
     * swapping two of these calls still compiles but routes the response to the other handler.
     */
    public static void handleContractPostResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showArtisan(MainContract.View view, ArtisanBean result) {
    }

    /**
     * Being static with no fields behind it, this handler keeps nothing between calls, and the
     * view argument is the only link to the screen, though it is not read.
     */
    public static void handleDeleteBankResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showEarnest(MainContract.View view, EarnestBean result) {
    }

    public static void showEarnestDetail(MainContract.View view, EarnestDetailBean result) {
    }

    public static void showEarnestPay(MainContract.View view, EarnestPayBean result) {
    }

    /**
     * The BaseResponse is not read, so whatever status it carries has the same outcome, an
     * immediate return.
     */
    public static void handleFinishServiceResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showShopsList(MainContract.View view, ShopsListBean result) {
    }

    public static void showShopDetail(MainContract.View view, ShopDetailBean result) {
    }

    public static void showSubscribeCount(MainContract.View view, SubscribeCountBean result) {
    }

    /**
     * Since it is stateless and empty, calling it many times or from several threads has the same
     * effect as calling it once.
     */
    public static void handleLogOutResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showOrderList(MainContract.View view, OrderListBean result) {
    }

    /**
     * handleResponseF and handleResponseG carry single-letter suffixes instead of descriptive
     * names, so nothing in this class links them to a particular request.
     */
    public static void handleResponseF(MainContract.View view, BaseResponse result) {
    }

    public static void showSubmitService(MainContract.View view, SubmitServiceBean result) {
    }

    public static void showBalanceRecordList(MainContract.View view, BalanceRecordListBean result) {
    }

    public static void showRecordDetail(MainContract.View view, RecordDetailBean result) {
    }

    /**
     * Takes the same two parameters as handleResponseF, and with both bodies empty, calling one in
     * place of the other gives the same result.
     */
    public static void handleResponseG(MainContract.View view, BaseResponse result) {
    }

    public static void showInitWithDraw(MainContract.View view, InitWithDrawBean result) {
    }

    public static void showScanCoupons(MainContract.View view, ScanCouponsBean result) {
    }

    public static void showScanCouponInfo(MainContract.View view, ScanCouponInfoBean result) {
    }

    /**
     * handleNewVerifyResponse and handleOldVerifyResponse have identical parameter lists. Mixing
     * them up compiles without complaint, and with both bodies empty it also changes nothing at
     * run time.
     */
    public static void handleNewVerifyResponse(MainContract.View view, BaseResponse result) {
    }

    /**
     * The ApplyCashBean is accepted and ignored, so no cash amount it holds is read or passed on.
     */
    public static void showApplyCash(MainContract.View view, ApplyCashBean result) {
    }

    public static void handleOldVerifyResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showWithDrawInfo(MainContract.View view, WithDrawInfoBean result) {
    }

    public static void showWithDrawList(MainContract.View view, WithDrawListBean result) {
    }

    /**
     * The reply outcome arrives only as a BaseResponse, with no dedicated bean, and is not
     * examined.
     */
    public static void handleReplyCommentsResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showCarefreeDetail(MainContract.View view, CarefreeDetailBean result) {
    }

    /**
     * BankListSupportBean here and BankListBean in showBankList each go to their own method.
     * Neither bean is read.
     */
    public static void showBankListSupport(MainContract.View view, BankListSupportBean result) {
    }

    public static void showBankList(MainContract.View view, BankListBean result) {
    }

    public static void showCarefreePrice(MainContract.View view, CarefreePriceBean result) {
    }

    /**
     * Another name-only BaseResponse handler. Like every handler in this class, it leaves the view
     * untouched even when the result argument is null.
     */
    public static void handleSubmitCheckResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showCheerOrderList(MainContract.View view, CheerOrderListBean result) {
    }

    public static void showVersion(MainContract.View view, VersionBean result) {
    }

    /**
     * Takes AccountListBean and reads none of its entries, so no account data reaches the view
     * from here.
     */
    public static void showAccountList(MainContract.View view, AccountListBean result) {
    }

    public static void showSwitchAccount(MainContract.View view, SwitchAccountBean result) {
    }

    public static void showShopInfo(MainContract.View view, ShopInfoBean result) {
    }

    public static void showInviteCode(MainContract.View view, InviteCodeBean result) {
    }

    public static void showInviteList(MainContract.View view, InviteListBean result) {
    }

    public static void showManagerAccount(MainContract.View view, ManagerAccountBean result) {
    }

    /**
     * Shares its parameter list with handleSubmitServiceResponse, so the name chosen at the call
     * is the only thing that selects between the two.
     */
    public static void handleSubmitInfoResponse(MainContract.View view, BaseResponse result) {
    }

    /**
     * CountsBean and CountsSgListBean each have their own show method, and neither bean is read.
     */
    public static void showCounts(MainContract.View view, CountsBean result) {
    }

    public static void handleSubmitServiceResponse(MainContract.View view, BaseResponse result) {
    }

    public static void showCountsSgList(MainContract.View view, CountsSgListBean result) {
    }

    /**
     * The withdrawal outcome comes as a plain BaseResponse here, while withdrawal data beans go to
     * showInitWithDraw, showWithDrawInfo and showWithDrawList.
     */
    public static void handleWithDrawResponse(MainContract.View view, BaseResponse result) {
    }

    /**
     * The ContractDetailBean is dropped unread. The plain BaseResponse for posting goes to
     * handleContractPostResponse instead.
     */
    public static void showContractDetail(MainContract.View view, ContractDetailBean result) {
    }

    /**
     * Last of the suffixed BaseResponse handlers. A new one needs a fresh name, because
     * repeating an existing name with the same parameters fails to compile.
     */
    public static void handleResponseO(MainContract.View view, BaseResponse result) {
    }
}

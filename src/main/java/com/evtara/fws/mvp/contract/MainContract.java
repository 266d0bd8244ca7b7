/*
 * Declares the main screens' contract in two halves. View holds result callbacks, and Model holds
 * calls that return an RxJava Observable of the server envelope. Every View method has an empty or
 * forwarding default, so a page overrides only the callbacks it needs. Some callbacks forward to
 * one to three page-facing names in a fixed order, so pages written against either name get the
 * same object. Model parameters carry Retrofit annotations that mark each argument as a path
 * segment, a query parameter, a query map or the request body.
 */
package com.evtara.fws.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Callbacks that take BaseResponse receive only the untyped envelope, with no payload bean.
         */
        default void getSubmitClaimResult(BaseResponse obj) {}
        /**
         * To know whether the check succeeded, a page reads code or calls isSuccess, which is true
         * only when code is the string "200".
         */
        default void getSubmitCheckResult(BaseResponse obj) {}
        default void getSubmitCancelResult(BaseResponse obj) {}
        default void getSubmitBindResult(BaseResponse obj) {}
        /**
         * Forwards the bean to showUserInfo, so a page may override either name. This holds for
         * every forwarding default here: a page that overrides the forwarding default without
         * calling View.super on it stops every page callback that default would have run.
         */
        default void getUserInfoResult(UserInfoBean obj) { showUserInfo(obj); }
        default void getSubmitInfoResult(BaseResponse obj) {}
        default void getSubmitServiceResult(BaseResponse obj) {}
        default void getShopDetailResult(ShopDetailBean obj) {}
        /**
         * This takes SubmitServiceBean, the payload type of Model.getSubmitService, despite the
         * SubmitInfoShow name.
         */
        default void getSubmitInfoShowResult(SubmitServiceBean obj) {}
        /**
         * Calls showCarefreePrice before getCouponPriceResult with the same object, so a change
         * one callback makes to obj is seen by the other.
         */
        default void getCarefreePriceResult(CarefreePriceBean obj) { showCarefreePrice(obj); getCouponPriceResult(obj); }
        /**
         * One HomeSwitchBean feeds two page callbacks, showHomeSwitch first and then
         * showServiceProviders.
         */
        default void getHomeSwitchResult(HomeSwitchBean obj) { showHomeSwitch(obj); showServiceProviders(obj); }
        /**
         * This takes VerificationCodeBean, the payload type of Model.getVerificationCode.
         */
        default void getCodeResult(VerificationCodeBean obj) {}
        default void getCouponsListResult(CouponsListBean obj) {}
        /**
         * Forwards to showBalanceRecords and then to showBalanceRecordList, so a page overriding
         * both handles the same list twice.
         */
        default void getBalanceRecordListResult(BalanceRecordListBean obj) { showBalanceRecords(obj); showBalanceRecordList(obj); }
        default void getBalanceRecordDetailResult(RecordDetailBean obj) {}
        default void getWithDrawInfoResult(WithDrawInfoBean obj) {}
        /**
         * The withdrawal outcome arrives as the bare envelope, so any failure text has to come
         * from msg.
         */
        default void getWithDrawResult(BaseResponse obj) {}
        /**
         * Despite the get prefix, this is a callback like the rest: it receives a ScanCouponInfoBean
         * and returns nothing.
         */
        default void getScanCouponInfo(ScanCouponInfoBean obj) {}
        default void getCouponsDetailResult(CouponsDetailBean obj) {}
        /**
         * Receives OrderListBean, the payload of Model.getOrderList, with its three string
         * counters next to the page of items.
         */
        default void getOrderListResult(OrderListBean obj) {}
        default void getFinishServiceResult(BaseResponse obj) {}
        default void getEarnestPayResult(EarnestPayBean obj) {}
        default void getScanCouponsResult(ScanCouponsBean obj) {}
        default void getSwitchAccountResult(SwitchAccountBean obj) {}
        default void getInitWithDrawResult(InitWithDrawBean obj) {}
        default void getWithDrawListResult(WithDrawListBean obj) {}
        default void getLogOutResult(BaseResponse obj) {}
        /**
         * Both verify callbacks take the plain envelope. Implementations can tell them apart only by
         * which one is invoked.
         */
        default void getOldVerifyResult(BaseResponse obj) {}
        default void getNewVerifyResult(BaseResponse obj) {}
        default void getVersionResult(VersionBean obj) {}
        default void getShopsListResult(ShopsListBean obj) {}
        /**
         * This takes QiNiuTokenBean, the payload type of Model.getQiNiuToken.
         */
        default void getQiNiuResult(QiNiuTokenBean obj) {}
        /**
         * Forwards to showSubscribeCount and then to getSubscribeCount. That second method belongs
         * to View, takes the bean and returns nothing, unlike Model.getSubscribeCount.
         */
        default void getSubscribeCountResult(SubscribeCountBean obj) { showSubscribeCount(obj); getSubscribeCount(obj); }
        default void getAuthJudgeResult(AuthJudgeBean obj) {}
        default void getMsgListResult(MsgListBean obj) {}
        /**
         * This takes ApplyCashBean, the payload type of Model.getApplyCash, although it is named for
         * withdrawal.
         */
        default void getApplyWithdrawalResult(ApplyCashBean obj) {}
        default void getCarInfoResult(CarInfoBean obj) { showCarInfo(obj); }
        /**
         * This takes CarefreeDetailBean, the payload type of Model.getCarefreeDetail.
         */
        default void getOrderDetailResult(CarefreeDetailBean obj) {}
        /**
         * This takes CheerOrderListBean, the payload type of Model.getCheerOrderList.
         */
        default void getServiceListResult(CheerOrderListBean obj) {}
        default void getDeleteBankResult(BaseResponse obj) {}
        default void getAddBankResult(BaseResponse obj) {}
        /**
         * This takes NoticeListBean, the payload type of Model.getNoticeList.
         */
        default void getNewsTopResult(NoticeListBean obj) {}
        default void getCommentListResult(CommentsListBean obj) {}
        /**
         * Runs three page callbacks in order: showAuditStatus, onAuditStatus, then
         * getAuditStateResult. If an earlier one throws, the later ones do not run.
         */
        default void getAuditStatusResult(AuditStatusBean obj) { showAuditStatus(obj); onAuditStatus(obj); getAuditStateResult(obj); }
        default void getCommentsDetailResult(CommentsDetailBean obj) {}
        default void getEarnestDetailResult(EarnestDetailBean obj) {}
        default void getBankListResult(BankListBean obj) {}
        /**
         * This takes ManagerAccountBean, the payload type of Model.getManagerAccount, although it is
         * named as a list.
         */
        default void getManagerListResult(ManagerAccountBean obj) {}
        default void getReplyCommentsResult(BaseResponse obj) {}
        default void getInviteCodeResult(InviteCodeBean obj) {}
        default void getShopInfoResult(ShopInfoBean obj) { showShopInfo(obj); }
        default void getAccountListResult(AccountListBean obj) {}
        /**
         * Fans one ServiceHomeInfoBean out to showServiceHomeInfo, onServiceHomeInfo and
         * getServiceInfoResult, in that order.
         */
        default void getServiceHomeInfoResult(ServiceHomeInfoBean obj) { showServiceHomeInfo(obj); onServiceHomeInfo(obj); getServiceInfoResult(obj); }
        default void getServiceShopDetailResult(ServiceShopDetailBean obj) {}
        /**
         * This takes ContractDetailBean, the payload type of Model.getContractDetail.
         */
        default void getContractResult(ContractDetailBean obj) {}
        default void getContractPostResult(BaseResponse obj) {}
        default void getEarnestResult(EarnestBean obj) {}
        default void getInviteListResult(InviteListBean obj) {}
        /**
         * Receives CountsSgListBean, the payload type of Model.getCountsSgList.
         */
        default void getSgListResult(CountsSgListBean obj) {}
        /**
         * Receives BankListSupportBean, the payload type of Model.getSupportBankList.
         */
        default void getSupportBankListResult(BankListSupportBean obj) {}
        default void getArtisanResult(ArtisanBean obj) { showArtisan(obj); }
        /**
         * Passes the bean to showCheerHome and then to getSubscribeResult, which takes
         * CheerHomeBean, not SubscribeCountBean.
         */
        default void getCheerHomeResult(CheerHomeBean obj) { showCheerHome(obj); getSubscribeResult(obj); }
        default void getCountsResult(CountsBean obj) { showCounts(obj); }
        /**
         * Calls showOperationResult before getSubmitReviewResponse. getUpdateStatusResult also
         * calls showOperationResult, so a page that overrides only showOperationResult cannot tell
         * a review result from a status update.
         */
        default void getSubmitReviewResult(BaseResponse obj) { showOperationResult(obj); getSubmitReviewResponse(obj); }
        /**
         * Both avatar names get the same envelope, showAvatarSaved first.
         */
        default void getUpdateAvatarResult(BaseResponse obj) { showAvatarSaved(obj); showAvatarUpdate(obj); }
        default void getUpdateStatusResult(BaseResponse obj) { showOperationResult(obj); }

        // 各页面实现的回调名，由上面 presenter 调用的回调转交
        default void showUserInfo(UserInfoBean obj) {}
        default void showAuditStatus(AuditStatusBean obj) {}
        default void onAuditStatus(AuditStatusBean obj) {}
        /**
         * Spelled with State, unlike getAuditStatusResult, and it is the last of the three
         * callbacks that default runs.
         */
        default void getAuditStateResult(AuditStatusBean obj) {}
        default void showSubscribeCount(SubscribeCountBean obj) {}
        default void getSubscribeCount(SubscribeCountBean obj) {}
        default void showShopInfo(ShopInfoBean obj) {}
        default void showArtisan(ArtisanBean obj) {}
        default void showCounts(CountsBean obj) {}
        default void showHomeSwitch(HomeSwitchBean obj) {}
        default void showServiceProviders(HomeSwitchBean obj) {}
        default void showServiceHomeInfo(ServiceHomeInfoBean obj) {}
        default void onServiceHomeInfo(ServiceHomeInfoBean obj) {}
        default void getServiceInfoResult(ServiceHomeInfoBean obj) {}
        default void showCheerHome(CheerHomeBean obj) {}
        default void getSubscribeResult(CheerHomeBean obj) {}
        default void showCarefreePrice(CarefreePriceBean obj) {}
        default void getCouponPriceResult(CarefreePriceBean obj) {}
        default void showCarInfo(CarInfoBean obj) {}
        default void showBalanceRecords(BalanceRecordListBean obj) {}
        default void showBalanceRecordList(BalanceRecordListBean obj) {}
        default void showAvatarSaved(BaseResponse obj) {}
        default void showAvatarUpdate(BaseResponse obj) {}
        /**
         * Reached from both getSubmitReviewResult and getUpdateStatusResult.
         */
        default void showOperationResult(BaseResponse obj) {}
        /**
         * No default in View forwards to showOperationError.
         */
        default void showOperationError(BaseResponse obj) {}
        /**
         * Called by getSubmitReviewResult, after showOperationResult has run.
         */
        default void getSubmitReviewResponse(BaseResponse obj) {}
        /**
         * No default in View calls this name or any name below it down to sgAutoResult. Each of
         * them runs only when something invokes it directly on the view.
         */
        default void showBaseResponse(BaseResponse obj) {}
        default void showBaseResult(BaseResponse obj) {}
        default void showAlertResult(BaseResponse obj) {}
        default void showCommonResponse(BaseResponse obj) {}
        default void showResponse(BaseResponse obj) {}
        default void showResponseWithFinish(BaseResponse obj) {}
        default void showResponseWithRetry(BaseResponse obj) {}
        default void showResult(BaseResponse obj) {}
        default void showResultB(BaseResponse obj) {}
        default void showResultC(BaseResponse obj) {}
        default void handleBaseResponse(BaseResponse obj) {}
        default void handleOperationResponse(BaseResponse obj) {}
        default void handleResponse(BaseResponse obj) {}
        default void handleSimpleResponse(BaseResponse obj) {}
        default void onBaseResponse(BaseResponse obj) {}
        default void onResponse(BaseResponse obj) {}
        default void processResponse(BaseResponse obj) {}
        default void getApplyRecordAltResult(BaseResponse obj) {}
        default void getContractAltCommitResult(BaseResponse obj) {}
        default void getContractCommitResult(BaseResponse obj) {}
        default void getOperateResult(BaseResponse obj) {}
        default void setManagerProfitResult(BaseResponse obj) {}
        default void sgAutoResult(BaseResponse obj) {}
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * orderId fills the {id} path segment. Retrofit rejects a null path value with an
         * IllegalArgumentException.
         */
        Observable<BaseResponse> cancelById(@Path("id") String orderId);

        /**
         * The token string is in the payload's QiNiuTokenBean.token.
         */
        Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

        /**
         * The RequestBody is already in wire form, so Retrofit sends it without conversion. A null
         * body is rejected with an IllegalArgumentException.
         */
        Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(@Body RequestBody body);

        /**
         * type fills the {serviceType} path segment.
         */
        Observable<BaseResponse<CheerHomeBean>> getCheerHome(@Path("serviceType") String type);

        Observable<BaseResponse<ApplyCashBean>> getApplyCash(@Body RequestBody body);

        /**
         * city fills {city}, and each map entry becomes its own query parameter. The parameter
         * type is HashMap, so callers must pass that class rather than any Map.
         */
        Observable<BaseResponse<ShopsListBean>> getShopsList(@Path("city") String city, @QueryMap HashMap<String, String> map);

        /**
         * An empty map adds no query parameters, and a null key or value makes Retrofit throw.
         */
        Observable<BaseResponse<CommentsListBean>> getCommentsList(@QueryMap HashMap<String, String> map);

        Observable<BaseResponse<ShopInfoBean>> getShopInfo();

        Observable<BaseResponse<CheerOrderListBean>> getCheerOrderList(@Body RequestBody body);

        /**
         * The raw BaseResponse type declares no payload type, so callers of this and the other
         * raw-typed methods can read only the envelope.
         */
        Observable<BaseResponse> submitOrder(@Body RequestBody body);

        Observable<BaseResponse> submitBind(@Body RequestBody body);

        Observable<BaseResponse<UserInfoBean>> getUserInfo();

        Observable<BaseResponse<ManagerAccountBean>> getManagerAccount();

        Observable<BaseResponse> submitReview(@Body RequestBody body);

        Observable<BaseResponse> submitCheck(@Body RequestBody body);

        Observable<BaseResponse> submitCancel(@Body RequestBody body);

        Observable<BaseResponse<ContractDetailBean>> getContractDetail();

        /**
         * postBody, postRecord, postCommand, submitForm, postVerify, submitClaim and postSave
         * share one signature, so the compiler cannot catch a call to the wrong one.
         */
        Observable<BaseResponse> postBody(@Body RequestBody body);

        Observable<BaseResponse> postRecord(@Body RequestBody body);

        Observable<BaseResponse> postCommand(@Body RequestBody body);

        Observable<BaseResponse> submitForm(@Body RequestBody body);

        Observable<BaseResponse> postVerify(@Body RequestBody body);

        Observable<BaseResponse> submitClaim(@Body RequestBody body);

        Observable<BaseResponse> postSave(@Body RequestBody body);

        Observable<BaseResponse<NoticeListBean>> getNoticeList(@QueryMap HashMap<String, String> map);

        Observable<BaseResponse<EarnestBean>> getEarnest();

        /**
         * couponId fills {id}. Retrofit percent-encodes path values, so an id such as "a/b" is
         * sent as "a%2Fb" and stays one segment.
         */
        Observable<BaseResponse<CouponsDetailBean>> getCouponsDetail(@Path("id") String couponId);

        /**
         * The date is sent as the collectDate query parameter. If it is null, Retrofit leaves the
         * parameter out instead of sending an empty value.
         */
        Observable<BaseResponse<CountsBean>> getCounts(@Query("collectDate") String date);

        Observable<BaseResponse<InviteListBean>> getInviteList(@Body RequestBody body);

        Observable<BaseResponse<CountsSgListBean>> getCountsSgList(@Body RequestBody body);

        Observable<BaseResponse<CouponsListBean>> getCouponsList(@QueryMap HashMap<String, String> map);

        Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(@Body RequestBody body);

        /**
         * The argument is sent under the query key couponNum, whatever the Java parameter is called.
         */
        Observable<BaseResponse<ScanCouponInfoBean>> getScanCouponInfo(@Query("couponNum") String couponId);

        Observable<BaseResponse<WithDrawInfoBean>> getWithDrawInfo();

        /**
         * id fills the {balanceRecordId} path segment.
         */
        Observable<BaseResponse<RecordDetailBean>> getRecordDetail(@Path("balanceRecordId") String id);

        Observable<BaseResponse> removeById(@Path("id") String id);

        Observable<BaseResponse<EarnestPayBean>> getEarnestPay(@Body RequestBody body);

        /**
         * Unlike removeById, this id is sent as the serviceId query parameter, not as a path segment.
         */
        Observable<BaseResponse> removeServiceById(@Query("serviceId") String id);

        /**
         * The payload carries underwayNum, finishNum and allNum as strings beside the paged
         * result.
         */
        Observable<BaseResponse<OrderListBean>> getOrderList(@QueryMap HashMap<String, String> map);

        Observable<BaseResponse<ScanCouponsBean>> getScanCoupons(@Body RequestBody body);

        Observable<BaseResponse<BankListSupportBean>> getSupportBankList();

        Observable<BaseResponse<InitWithDrawBean>> getInitWithDraw(@Body RequestBody body);

        Observable<BaseResponse<SwitchAccountBean>> getSwitchAccount(@Body RequestBody body);

        Observable<BaseResponse<WithDrawListBean>> getWithDrawList(@QueryMap HashMap<String, String> map);

        /**
         * Both arguments are Strings filling {type} and {appName}. Swapping them builds a different
         * path with no compile-time error.
         */
        Observable<BaseResponse<VersionBean>> getVersion(@Path("type") String type, @Path("appName") String appName);

        /**
         * Takes no arguments. Its CarefreePriceBean is the type that getCarefreePriceResult passes
         * on to two page callbacks.
         */
        Observable<BaseResponse<CarefreePriceBean>> getCarefreePrice();

        Observable<BaseResponse<HomeSwitchBean>> getHomeSwitch(@QueryMap HashMap<String, String> map);

        Observable<BaseResponse<ServiceHomeInfoBean>> getServiceHomeInfo(@QueryMap HashMap<String,String> map);

        /**
         * This Model method fetches the bean, while View.getSubscribeCount with the same name only
         * receives it.
         */
        Observable<BaseResponse<SubscribeCountBean>> getSubscribeCount();

        Observable<BaseResponse<ServiceShopDetailBean>> getServiceShopDetail(@Path("id") String id);

        Observable<BaseResponse<CarefreeDetailBean>> getCarefreeDetail(@Path("serviceId") String serviceId);

        /**
         * orderNumber fills the {no} path segment.
         */
        Observable<BaseResponse<AuthJudgeBean>> getAuthJudge(@Path("no") String orderNumber);

        Observable<BaseResponse<MsgListBean>> getMsgList(@QueryMap HashMap<String,String> map);

        /**
         * carNumber is a path value and is percent-encoded as UTF-8, so non-ASCII characters in it
         * become escape sequences in the URL.
         */
        Observable<BaseResponse<CarInfoBean>> getCarInfo(@Path("carNumber") String carNumber);

        Observable<BaseResponse<BankListBean>> getBankList();

        Observable<BaseResponse<CommentsDetailBean>> getCommentsDetail(@Path("id") String id);

        Observable<BaseResponse<EarnestDetailBean>> getEarnestDetail();

        /**
         * id fills {id}. The AuditStatusBean it returns is the type that View.getAuditStatusResult
         * fans out three ways.
         */
        Observable<BaseResponse<AuditStatusBean>> getAuditStatus(@Path("id") String id);

        Observable<BaseResponse> postUpdate(@Body RequestBody body);

        /**
         * serviceId is sent as a query parameter, not a path segment as in getCarefreeDetail.
         */
        Observable<BaseResponse<SubmitServiceBean>> getSubmitService(@Query("serviceId") String serviceId);

        Observable<BaseResponse<ShopDetailBean>> getShopDetail();

        Observable<BaseResponse<InviteCodeBean>> getInviteCode();

        Observable<BaseResponse<AccountListBean>>  getAccountList();

        Observable<BaseResponse> logOut();

        Observable<BaseResponse> postReply(@Body RequestBody body);

        /**
         * id fills {id}. The payload is an ArtisanBean with id, name, mobile and avatar.
         */
        Observable<BaseResponse<ArtisanBean>> getArtisan(@Path("id") String id);

        /**
         * Unlike the other query-map calls, this one returns the bare envelope with no payload
         * type. An empty map sends no query parameters.
         */
        Observable<BaseResponse> fetchBaseByQuery(@QueryMap HashMap<String, String> map);
    }
}

package com.evtara.fws.mvp.contract;

import com.jess.arms.mvp.IModel;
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

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
public interface MainContract$Model extends IModel {

    Observable<BaseResponse> cancelById(@Path("id") String orderId);

    Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

    Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(@Body RequestBody body);

    Observable<BaseResponse<CheerHomeBean>> getCheerHome(@Path("serviceType") String type);

    Observable<BaseResponse<ApplyCashBean>> getApplyCash(@Body RequestBody body);

    Observable<BaseResponse<ShopsListBean>> getShopsList(@Path("city") String city, @QueryMap HashMap<String, String> map);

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

    Observable<BaseResponse> postBody(@Body RequestBody body);

    Observable<BaseResponse> postRecord(@Body RequestBody body);

    Observable<BaseResponse> postCommand(@Body RequestBody body);

    Observable<BaseResponse> submitForm(@Body RequestBody body);

    Observable<BaseResponse> postVerify(@Body RequestBody body);

    Observable<BaseResponse> submitClaim(@Body RequestBody body);

    Observable<BaseResponse> postSave(@Body RequestBody body);

    Observable<BaseResponse<NoticeListBean>> getNewsTop(@QueryMap HashMap<String, String> map);

    Observable<BaseResponse<EarnestBean>> getEarnest();

    Observable<BaseResponse<CouponsDetailBean>> getCouponDetail(@Path("id") String couponId);

    /**
     * The date is sent as the collectDate query parameter. If it is null, Retrofit leaves the
     * parameter out instead of sending an empty value.
     */
    Observable<BaseResponse<CountsBean>> getCounts(@Query("collectDate") String date);

    Observable<BaseResponse<InviteListBean>> getInviteList(@Body RequestBody body);

    Observable<BaseResponse<CountsSgListBean>> getSgList(@Body RequestBody body);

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

    Observable<BaseResponse<CarefreePriceBean>> getCarefreePrice();

    Observable<BaseResponse<HomeSwitchBean>> getHomeSwitch(@QueryMap HashMap<String, String> map);

    Observable<BaseResponse<ServiceHomeInfoBean>> getServiceHomeInfo(@QueryMap HashMap<String,String> map);

    Observable<BaseResponse<SubscribeCountBean>> getSubscribeCount();

    Observable<BaseResponse<ServiceShopDetailBean>> getServiceShopDetail(@Path("id") String id);

    Observable<BaseResponse<CarefreeDetailBean>> getCarefreeDetail(@Path("serviceId") String serviceId);

    /**
     * orderNumber fills the {no} path segment.
     */
    Observable<BaseResponse<AuthJudgeBean>> getAuthJudge(@Path("no") String orderNumber);

    Observable<BaseResponse<MsgListBean>> getMsgList(@QueryMap HashMap<String,String> map);

    Observable<BaseResponse<CarInfoBean>> getCarInfo(@Path("carNumber") String carNumber);

    Observable<BaseResponse<BankListBean>> getBankList();

    Observable<BaseResponse<CommentsDetailBean>> getCommentsDetail(@Path("id") String id);

    Observable<BaseResponse<EarnestDetailBean>> getEarnestDetail();

    Observable<BaseResponse<AuditStatusBean>> getAuditStatus(@Path("id") String id);

    Observable<BaseResponse> submitUpdate(@Body RequestBody body);

    /**
     * serviceId is sent as a query parameter, not a path segment as in getCarefreeDetail.
     */
    Observable<BaseResponse<SubmitServiceBean>> getSubmitService(@Query("serviceId") String serviceId);

    Observable<BaseResponse<ShopDetailBean>> getShopDetail();

    Observable<BaseResponse<InviteCodeBean>> getInviteCode();

    Observable<BaseResponse<AccountListBean>>  getAccountList();

    Observable<BaseResponse> logOut();

    Observable<BaseResponse> submitCarefreeUdpate(@Body RequestBody body);

    Observable<BaseResponse<ArtisanBean>> getArtisan(@Path("id") String id);

    Observable<BaseResponse> submitByParams(@QueryMap HashMap<String, String> map);
}

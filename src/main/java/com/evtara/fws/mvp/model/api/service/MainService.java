/*
 * Declares the provider app's HTTP API as a Retrofit interface. Each abstract method maps to one
 * endpoint, and Retrofit builds the implementation at runtime from the annotations. Callers get an
 * instance through Retrofit.create, call a method, and subscribe to the returned Observable. Each
 * reply body is decoded into BaseResponse, typed with an entity bean where the payload is read and
 * left raw where only the outcome matters. Inputs arrive in one of three forms: a prebuilt
 * RequestBody, a HashMap spread into the query string, or strings substituted into path segments.
 */
package com.evtara.fws.mvp.model.api.service;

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
import com.evtara.fws.mvp.model.entity.VersionBean;
import com.evtara.fws.mvp.model.entity.WithDrawInfoBean;
import com.evtara.fws.mvp.model.entity.WithDrawListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainService {

    //退出登录
    @GET("/c1/user/logout")
    Observable<BaseResponse> logout();

    //切换用户
    @POST("/c1/user/switchAccount")
    Observable<BaseResponse<SwitchAccountBean>> switchAccount(@Body RequestBody requestBody);

    //查询预约数量
    @GET("/c1/user/getSubscribeCount")
    Observable<BaseResponse<SubscribeCountBean>> getSubscribeCount();

    //通知列表
    @GET("/c1/carServiceProvider/discover/selectList")
    Observable<BaseResponse<NoticeListBean>> getNoticeList(@QueryMap HashMap<String, String> map);

    //首页开关设置
    @GET("/c1/carServiceProvider/switch")
    Observable<BaseResponse<HomeSwitchBean>> getHomeSwitch(@QueryMap HashMap<String, String> map);

    //查询招募合同
    @GET("/c1/carServiceProvider/query/contract")
    Observable<BaseResponse<ContractDetailBean>> getContractDetail();

    //提交招募合同
    @POST("/c1/carServiceProvider/submit/contract")
    Observable<BaseResponse> submitContract(@Body RequestBody requestBody);

    //查询七牛上传token
    @GET("/c1/files/token")
    Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

    //版本检测
    @GET("/c1/version/{type}/{appName}")
    Observable<BaseResponse<VersionBean>> getVersion(@Path("type") String type, @Path("appName") String appName);

    //查询提现列表
    @GET("/c1/withdraw/list")
    Observable<BaseResponse<WithDrawListBean>> getWithDrawList(@QueryMap HashMap<String, String> map);

    //查询借款记录
    @GET("/c1/loan/record")
    Observable<BaseResponse<OrderListBean>> getOrderList(@QueryMap HashMap<String, String> map);

    /**
     * 以下为用户模块
     **/
    /** 1.登录验证 **/
    //验证老用户
    @POST("/c1/user/old/verify")
    Observable<BaseResponse> verifyOldUser(@Body RequestBody body);

    //验证新用户
    @POST("/c1/user/new/verify")
    Observable<BaseResponse> verifyNewUser(@Body RequestBody body);

    /** 2.个人中心 **/
    //查询当前账号
    @GET("/c1/user/detail")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    //查询邀请列表
    @POST("/c1/user/pageInviteList")
    Observable<BaseResponse<InviteListBean>> getInviteList(@Body RequestBody body);

    //查询个人二维码
    @GET("/c1/user/personalShare")
    Observable<BaseResponse<InviteCodeBean>> getInviteCode();

    //获取服务人员列表
    @GET("/c1/carServiceProvider/getAccountList")
    Observable<BaseResponse<AccountListBean>> getAccountList();

    //绑定车主账户
    @GET("/c1/user/carOwner/{carNumber}")
    Observable<BaseResponse<CarInfoBean>> getCarInfo(@Path("carNumber") String number);

    //查询优惠券
    @GET("/c1/coupon/used/list")
    Observable<BaseResponse<CouponsListBean>> getUsedCouponsList(@QueryMap HashMap<String, String> map);

    //查询优惠券详情
    @GET("/c1/coupon/details/{id}")
    Observable<BaseResponse<CouponsDetailBean>> getCouponDetails(@Path("id") String id);

    /** 3.通用功能 **/
    //校验核销码
    @GET("/c1/coupon/judge/{no}")
    Observable<BaseResponse<AuthJudgeBean>> judgeCoupon(@Path("no") String no);

    //扫码核销
    @GET("/c1/coupon/scanCoupon")
    Observable<BaseResponse<ScanCouponInfoBean>> scanCoupon(@Query("couponNum") String couponNum);

    //确认核销
    @POST("/c1/coupon/use")
    Observable<BaseResponse<ScanCouponsBean>> confirmCoupon(@Body RequestBody body);

    /** 3.技工管理 **/
    //添加技工
    @POST("/c1/carServiceProvider/artisan")
    Observable<BaseResponse> addArtisan(@Body RequestBody body);

    //修改技工
    @PUT("/c1/carServiceProvider/artisan")
    Observable<BaseResponse> reviseArtisan(@Body RequestBody body);

    /** 4.店铺管理 **/
    //修改店铺信息
    @PUT("/c1/carServiceProvider/update")
    Observable<BaseResponse> updateShop(@Body RequestBody body);

    //取消服务单
    @GET("/c1/service/cancelService")
    Observable<BaseResponse> cancelService(@QueryMap HashMap<String, String> map);

    //确认是否要终止
    @GET("/c1/service/submitCheck")
    Observable<BaseResponse> checkSubmit(@Query("serviceId") String serviceId);

    //查询待提交照片信息
    @GET("/c1/service/getSubmitService")
    Observable<BaseResponse<SubmitServiceBean>> getSubmitService(@Query("serviceId") String serviceId);

    //提交所有照片
    @POST("/c1/service/submitService")
    Observable<BaseResponse> submitService(@Body RequestBody body);

    //提交单张照片
    @POST("/c1/service/submitService/upload")
    Observable<BaseResponse> uploadServiceSubmit(@Body RequestBody body);

    //查询机油机滤
    @GET("/c1/carServiceProvider/specialMange/{serviceType}")
    Observable<BaseResponse<CheerHomeBean>> getCheerHome(@Path("serviceType") String serviceType);

    //查询机油机滤订单
    @POST("/c1/user/getServiceList")
    Observable<BaseResponse<CheerOrderListBean>> getCheerOrderList(@Body RequestBody body);

    //查询机油机滤详情
    @GET("/c1/service/carefree/{serviceId}")
    Observable<BaseResponse<CarefreeDetailBean>> getCarefreeDetail(@Path("serviceId") String serviceId);

    //秒秒钱查询价格区间
    @GET("/c1/carServiceProvider/getPriceRange")
    Observable<BaseResponse<CarefreePriceBean>> getCarefreePriceRange();

    //秒秒钱二次审核
    @POST("/c1/service/secondaryAudit")
    Observable<BaseResponse> carAudit(@Body RequestBody body);

    /** 5.统计管理 **/
    //查询保养统计信息
    @POST("/c1/collect/selectMaintainInfo")
    Observable<BaseResponse<CountsSgListBean>> getCountsSgList(@Body RequestBody body);

    //查询订单统计
    @GET("/c1/collect/list")
    Observable<BaseResponse<CountsBean>> getCounts(@Query("collectDate") String collectDate);

    //服务完成
    @POST("/c1/service/finishService")
    Observable<BaseResponse> finishService(@Body RequestBody body);

    //查询附近门店
    @GET("/c1/carServiceProvider/{city}")
    Observable<BaseResponse<ShopsListBean>> getShopsList(@Path("city") String city, @QueryMap HashMap<String, String> map);

    //查询招募标题
    @GET("/c1/carServiceProvider/mange")
    Observable<BaseResponse<ShopInfoBean>> getShopInfo();

    //店铺预览（无签字）
    @GET("/c1/carServiceProvider/preview")
    Observable<BaseResponse<ShopDetailBean>> getShopPreview();

    //查询门店信息（服务单）
    @GET("/c1/carServiceProvider/details/{id}")
    Observable<BaseResponse<ServiceShopDetailBean>> getServiceShopDetail(@Path("id") String id);

    //查询评论列表
    @GET("/c1/carServiceProvider/comment")
    Observable<BaseResponse<CommentsListBean>> getCommentsList(@QueryMap HashMap<String, String> map);

    //回复评论
    @POST("/c1/carServiceProvider/comment/reply")
    Observable<BaseResponse> replyComment(@Body RequestBody body);

    //查询主页信息（服务端）
    @GET("/c1/carServiceProvider/index")
    Observable<BaseResponse<ServiceHomeInfoBean>> getServiceHomeInfo(@QueryMap HashMap<String, String> map);

    //查询车主账户
    @GET("/c1/user/getUserList")
    Observable<BaseResponse<ManagerAccountBean>> getManagerAccounts();

    //查询账户状态
    @GET("/c1/params/{id}")
    Observable<BaseResponse<AuditStatusBean>> getAuditStatus(@Path("id") String id);

    //查询消息列表
    @GET("/c1/message/list")
    Observable<BaseResponse<MsgListBean>> getMsgList(@QueryMap HashMap<String, String> map);

    //修改头像
    @PUT("/c1/user/avatar")
    Observable<BaseResponse> updateAvatar(@Body RequestBody body);

    //查询技工详情
    @GET("/c1/carServiceProvider/artisan/{id}")
    Observable<BaseResponse<ArtisanBean>> getArtisan(@Path("id") String id);

    //删除技工
    @DELETE("/c1/carServiceProvider/artisan/{id}")
    Observable<BaseResponse> deleteArtisan(@Path("id") String id);

    //查询评价详情
    @GET("/c1/carServiceProvider/comment/evaluate/{id}")
    Observable<BaseResponse<CommentsDetailBean>> getCommentsDetail(@Path("id") String id);

    //查询保证金标准
    @GET("/c1/user/getEarnestStandard")
    Observable<BaseResponse<EarnestBean>> getEarnestStandard();

    //支付保证金
    @POST("/c1/providerearnest/payEarnest")
    Observable<BaseResponse<EarnestPayBean>> payEarnest(@Body RequestBody body);

    //查询保证金
    @GET("/c1/providerearnest/selectEarnest")
    Observable<BaseResponse<EarnestDetailBean>> selectEarnest();

    /** 6.提现管理 **/
    //查询余额提现信息
    @GET("/c1/withdraw/message")
    Observable<BaseResponse<WithDrawInfoBean>> getWithDrawInfo();

    //提现
    @POST("/c1/withdraw")
    Observable<BaseResponse> withDraw(@Body RequestBody body);

    //添加银行卡
    @POST("/c1/bank/card/add")
    Observable<BaseResponse> addBankCard(@Body RequestBody body);

    //初始化提现信息
    @POST("/c1/withdrawal/initWithdrawalPage")
    Observable<BaseResponse<InitWithDrawBean>> initWithDrawInfo(@Body RequestBody body);

    //查询提现记录
    @POST("/c1/withdrawal/getBalanceRecordList")
    Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(@Body RequestBody body);

    //查询提现记录详情
    @GET("/c1/withdrawal/balanceRecordDetail/{balanceRecordId}")
    Observable<BaseResponse<RecordDetailBean>> getRecordDetail(@Path("balanceRecordId") String id);

    //查询支持的银行卡列表
    @GET("/c1/bank/card/support")
    Observable<BaseResponse<BankListSupportBean>> getBankListSupport();

    //查询用户的银行卡列表
    @GET("/c1/bank/card/list")
    Observable<BaseResponse<BankListBean>> getBankList();

    //删除银行卡
    @DELETE("/c1/bank/card/delete/{id}")
    Observable<BaseResponse> deleteBank(@Path("id") String id);

    //提交申请
    @POST("/c1/withdrawal/applyWithdrawal")
    Observable<BaseResponse<ApplyCashBean>> applyCash(@Body RequestBody body);

}

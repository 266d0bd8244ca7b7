/*
 * Network-facing model for the main screens: every request method asks the repository manager for
 * a service proxy through obtainRetrofitService and returns that service's Observable unchanged,
 * with no mapping, caching or subscribing of its own. Arguments are passed through in one of three
 * forms: a RequestBody built by the caller, a HashMap of parameters, or plain id strings. Methods
 * whose payload is not read return a raw BaseResponse, while the rest type it, as in
 * BaseResponse<VersionBean>. All calls go to MainService except getVerificationCode, and many
 * public names differ from the service method they reach.
 */
package com.evtara.fws.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evtara.fws.mvp.contract.MainContract;
import com.evtara.fws.mvp.model.api.service.MainService;
import com.evtara.fws.mvp.model.api.service.StartService;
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

/**
 * Apart from the two injected fields it keeps no state; every request reuses mRepositoryManager
 * from BaseModel, and subscribing and threading are left to whoever receives the Observable.
 */
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Set by MainModel_MembersInjector.injectGson only after the constructor returns, so it is
     * still null while the constructor runs; none of the methods below read it.
     */
    public Gson gson;
    /**
     * Injected the same way as gson, right after construction in MainModel_Factory.get; it stays
     * null if the model is built through newInstance alone.
     */
    public Application application;

    /**
     * Takes only the repository manager and hands it to the superclass, which exposes it as
     * mRepositoryManager for every request method below.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds no teardown beyond BaseModel's; keep the super call if cleanup is ever added here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Name and endpoint differ: submitForm posts the caller's body to verifyNewUser, and the
     * payload comes back untyped.
     */
    @Override
    public Observable<BaseResponse> submitForm(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).verifyNewUser(body);
    }

    /**
     * postSave forwards to addBankCard; the body is sent as the caller built it, with nothing
     * added or validated here.
     */
    @Override
    public Observable<BaseResponse> postSave(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).addBankCard(body);
    }

    /**
     * postVerify goes to submitContract, not to any verify endpoint.
     */
    @Override
    public Observable<BaseResponse> postVerify(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).submitContract(body);
    }

    /**
     * postRecord goes to verifyOldUser; compare submitForm, which targets verifyNewUser.
     */
    @Override
    public Observable<BaseResponse> postRecord(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).verifyOldUser(body);
    }

    /**
     * postReply goes to withDraw, not to a reply endpoint; the replyComment call is postBody
     * below.
     */
    @Override
    public Observable<BaseResponse> postReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).withDraw(body);
    }

    /**
     * submitOrder forwards the body to submitService.
     */
    @Override
    public Observable<BaseResponse> submitOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).submitService(body);
    }

    /**
     * submitReview forwards the body to updateShop.
     */
    @Override
    public Observable<BaseResponse> submitReview(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).updateShop(body);
    }

    /**
     * Sends the body to reviseArtisan.
     */
    @Override
    public Observable<BaseResponse> submitBind(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).reviseArtisan(body);
    }

    /**
     * submitCheck forwards to uploadServiceSubmit; compare removeServiceById, which reaches
     * checkSubmit.
     */
    @Override
    public Observable<BaseResponse> submitCheck(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).uploadServiceSubmit(body);
    }

    /**
     * submitClaim forwards to updateAvatar; the claimShop call lives in StartModel.cancelById.
     */
    @Override
    public Observable<BaseResponse> submitClaim(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).updateAvatar(body);
    }

    /**
     * Sends the body to addArtisan.
     */
    @Override
    public Observable<BaseResponse> submitCancel(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).addArtisan(body);
    }

    /**
     * postUpdate forwards the body to finishService.
     */
    @Override
    public Observable<BaseResponse> postUpdate(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).finishService(body);
    }

    /**
     * Both arguments are strings passed through unchanged, so any formatting of versionCode must
     * be done by the caller.
     */
    @Override
    public Observable<BaseResponse<VersionBean>> getVersion(String versionCode, String appType) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getVersion(versionCode, appType);
    }

    /**
     * Reaches judgeCoupon with the shop id; the result is typed as AuthJudgeBean.
     */
    @Override
    public Observable<BaseResponse<AuthJudgeBean>> getAuthJudge(String shopId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).judgeCoupon(shopId);
    }

    /**
     * Despite the fetch name, the map goes to cancelService; its entries are whatever the caller
     * put in, and nothing is added here.
     */
    @Override
    public Observable<BaseResponse> fetchBaseByQuery(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).cancelService(map);
    }

    /**
     * Sends the id to checkSubmit, not to a delete endpoint.
     */
    @Override
    public Observable<BaseResponse> removeServiceById(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).checkSubmit(id);
    }

    /**
     * Sends the id to deleteArtisan; removeById and removeServiceById are easy to mix up because
     * their targets differ so much from their names.
     */
    @Override
    public Observable<BaseResponse> removeById(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).deleteArtisan(id);
    }

    /**
     * postBody posts the body to replyComment.
     */
    @Override
    public Observable<BaseResponse> postBody(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).replyComment(body);
    }

    /**
     * Sends the body to carAudit.
     */
    @Override
    public Observable<BaseResponse> postCommand(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).carAudit(body);
    }

    /**
     * The map is forwarded as given, so paging or filter entries must already be in it; the same
     * holds for every HashMap parameter in this class.
     */
    @Override
    public Observable<BaseResponse<MsgListBean>> getMsgList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMsgList(map);
    }

    @Override
    public Observable<BaseResponse<NoticeListBean>> getNoticeList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getNoticeList(map);
    }

    @Override
    public Observable<BaseResponse<HomeSwitchBean>> getHomeSwitch(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getHomeSwitch(map);
    }

    /**
     * Deletes the bank card with this id through deleteBank.
     */
    @Override
    public Observable<BaseResponse> cancelById(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).deleteBank(id);
    }

    /**
     * List reads like this one take a map, while getRecordDetail below takes a single id.
     */
    @Override
    public Observable<BaseResponse<WithDrawListBean>> getWithDrawList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getWithDrawList(map);
    }

    @Override
    public Observable<BaseResponse<RecordDetailBean>> getRecordDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getRecordDetail(id);
    }

    /**
     * Takes no parameters, so nothing in this method selects which contract detail is returned.
     */
    @Override
    public Observable<BaseResponse<ContractDetailBean>> getContractDetail() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getContractDetail();
    }

    /**
     * Like getBalanceRecordList, getCheerOrderList and getCountsSgList, this list read sends a
     * RequestBody rather than a HashMap.
     */
    @Override
    public Observable<BaseResponse<InviteListBean>> getInviteList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getInviteList(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getOrderList(map);
    }

    @Override
    public Observable<BaseResponse<SubmitServiceBean>> getSubmitService(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getSubmitService(id);
    }

    /**
     * getEarnestDetail maps to selectEarnest, while getEarnest below maps to getEarnestStandard;
     * the two return different entity types.
     */
    @Override
    public Observable<BaseResponse<EarnestDetailBean>> getEarnestDetail() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).selectEarnest();
    }

    @Override
    public Observable<BaseResponse<ServiceHomeInfoBean>> getServiceHomeInfo(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getServiceHomeInfo(map);
    }

    /**
     * Uses MainService, whereas StartModel.getQiNiuToken asks StartService for the same bean type.
     */
    @Override
    public Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<EarnestBean>> getEarnest() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getEarnestStandard();
    }

    @Override
    public Observable<BaseResponse<ShopInfoBean>> getShopInfo() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getShopInfo();
    }

    @Override
    public Observable<BaseResponse<SubscribeCountBean>> getSubscribeCount() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getSubscribeCount();
    }

    /**
     * The id string is forwarded as is; no null or blank check happens anywhere in this class.
     */
    @Override
    public Observable<BaseResponse<AuditStatusBean>> getAuditStatus(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getAuditStatus(id);
    }

    /**
     * getShopDetail reads getShopPreview, typed as ShopDetailBean.
     */
    @Override
    public Observable<BaseResponse<ShopDetailBean>> getShopDetail() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getShopPreview();
    }

    /**
     * getSupportBankList reaches getBankListSupport, while getBankList below is a separate call
     * typed as BankListBean.
     */
    @Override
    public Observable<BaseResponse<BankListSupportBean>> getSupportBankList() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getBankListSupport();
    }

    @Override
    public Observable<BaseResponse<BankListBean>> getBankList() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getBankList();
    }

    @Override
    public Observable<BaseResponse<CouponsDetailBean>> getCouponsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCouponDetails(id);
    }

    /**
     * Reads getUsedCouponsList, so the method name is broader than the endpoint it calls.
     */
    @Override
    public Observable<BaseResponse<CouponsListBean>> getCouponsList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getUsedCouponsList(map);
    }

    @Override
    public Observable<BaseResponse<CommentsListBean>> getCommentsList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCommentsList(map);
    }

    /**
     * Submits a withdrawal through applyCash. It is a write despite the get prefix.
     */
    @Override
    public Observable<BaseResponse<ApplyCashBean>> getApplyCash(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).applyCash(body);
    }

    @Override
    public Observable<BaseResponse<CommentsDetailBean>> getCommentsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCommentsDetail(id);
    }

    /**
     * Another write behind a get prefix: the body goes to payEarnest and an EarnestPayBean comes
     * back.
     */
    @Override
    public Observable<BaseResponse<EarnestPayBean>> getEarnestPay(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).payEarnest(body);
    }

    /**
     * getScanCouponInfo sends the id to scanCoupon; the confirmCoupon call is getScanCoupons
     * further down.
     */
    @Override
    public Observable<BaseResponse<ScanCouponInfoBean>> getScanCouponInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).scanCoupon(id);
    }

    /**
     * keyword is passed separately from the map, and both reach getShopsList unchanged.
     */
    @Override
    public Observable<BaseResponse<ShopsListBean>> getShopsList(String keyword, HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getShopsList(keyword, map);
    }

    /**
     * Sends a body to switchAccount rather than reading by id, and the result is typed as
     * SwitchAccountBean.
     */
    @Override
    public Observable<BaseResponse<SwitchAccountBean>> getSwitchAccount(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).switchAccount(body);
    }

    /**
     * durationId is the sole parameter and goes to getArtisan unchanged.
     */
    @Override
    public Observable<BaseResponse<ArtisanBean>> getArtisan(String durationId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getArtisan(durationId);
    }

    /**
     * getManagerAccount calls the plural getManagerAccounts.
     */
    @Override
    public Observable<BaseResponse<ManagerAccountBean>> getManagerAccount() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getManagerAccounts();
    }

    @Override
    public Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getBalanceRecordList(body);
    }

    @Override
    public Observable<BaseResponse<CarInfoBean>> getCarInfo(String carId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCarInfo(carId);
    }

    /**
     * getCheerHome and getCounts both key on a shopId passed as a plain string.
     */
    @Override
    public Observable<BaseResponse<CheerHomeBean>> getCheerHome(String shopId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCheerHome(shopId);
    }

    @Override
    public Observable<BaseResponse<ServiceShopDetailBean>> getServiceShopDetail(String shopId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getServiceShopDetail(shopId);
    }

    @Override
    public Observable<BaseResponse<CheerOrderListBean>> getCheerOrderList(RequestBody body) {
        // Calls getCheerOrderList, and the result is typed as CheerOrderListBean.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCheerOrderList(body);
    }

    @Override
    public Observable<BaseResponse<ScanCouponsBean>> getScanCoupons(RequestBody body) {
        // Redeems a coupon through confirmCoupon. It is a write despite the get prefix.
        return mRepositoryManager.obtainRetrofitService(MainService.class).confirmCoupon(body);
    }

    @Override
    public Observable<BaseResponse<InviteCodeBean>> getInviteCode() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getInviteCode();
    }

    @Override
    public Observable<BaseResponse<AccountListBean>> getAccountList() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getAccountList();
    }

    /**
     * The id goes to getCarefreeDetail; getCarefreePrice below takes no argument and reads
     * getCarefreePriceRange.
     */
    @Override
    public Observable<BaseResponse<CarefreeDetailBean>> getCarefreeDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCarefreeDetail(id);
    }

    /**
     * Sends a body to initWithDrawInfo, unlike getWithDrawInfo below, which takes no arguments.
     */
    @Override
    public Observable<BaseResponse<InitWithDrawBean>> getInitWithDraw(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).initWithDrawInfo(body);
    }

    @Override
    public Observable<BaseResponse<CountsBean>> getCounts(String shopId) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCounts(shopId);
    }

    @Override
    public Observable<BaseResponse<CarefreePriceBean>> getCarefreePrice() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCarefreePriceRange();
    }

    @Override
    public Observable<BaseResponse<CountsSgListBean>> getCountsSgList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCountsSgList(body);
    }

    @Override
    public Observable<BaseResponse<WithDrawInfoBean>> getWithDrawInfo() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getWithDrawInfo();
    }

    // The verification code request goes through the start-up service.
    @Override
    public Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).requestVerificationCode(body);
    }

    /**
     * Only issues the logout request with no arguments; nothing held by this model is cleared.
     */
    @Override
    public Observable<BaseResponse> logOut() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).logout();
    }
}

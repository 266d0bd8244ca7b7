/*
 * Turns view requests into model calls and routes each reply back to the view. Every public
 * operation follows one path: build arguments (an id, a query map, or a JSON RequestBody from one
 * of the three builder methods at the end), call one mModel method, pass the stream through
 * RxUtils.applyLoading for mRootView, and subscribe with an ErrorHandleSubscriber bound to the
 * injected rxErrorHandler. A reply whose isSuccess() is true goes to one named view callback,
 * either as its unwrapped data or as the whole response for untyped calls; any other reply only
 * has its message shown, and stream errors go to the error handler. The presenter keeps no
 * per-request state, and nothing here stops two requests from running at once.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.evtara.fws.app.utils.RxUtils;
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
import com.evtara.fws.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The generic parameters fix mModel to MainContract.Model and mRootView to MainContract.View, the
 * two fields every method below reads; both are set by the BasePresenter constructor.
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Passed into every ErrorHandleSubscriber created below. Dagger fills it by field injection
     * after the constructor returns, so it is still null inside the constructor, and onDestroy
     * sets it back to null.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    /**
     * This field and the next two are filled by Dagger field injection like rxErrorHandler; they
     * must stay non-private because Dagger cannot inject private fields.
     */
    @Inject
    public AppManager appManager;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public Application application;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        // BasePresenter stores the two arguments as mModel and mRootView, which every request
        // method below reads.
        super(model, rootView);
    }

    /**
     * Fetches the account list without arguments and hands the unwrapped payload to
     * getAccountListResult. On an unsuccessful reply the view only gets showMessage, so a screen
     * waiting for the list must not depend on the callback always arriving.
     */
    public void loadAccountList() {
        mModel.getAccountList()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AccountListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AccountListBean> response) {
                        // Success is judged from the response envelope: a well-formed reply
                        // flagged as failed goes to the else branch, while errors raised by the
                        // stream itself skip onNext entirely and reach onError.
                        if (response.isSuccess()) {
                            mRootView.getAccountListResult(response.getData());
                        } else {
                            // The server's message is shown as is; neither a result callback nor
                            // any retry happens on this path.
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super keeps ErrorHandleSubscriber's behavior of handing the
                        // throwable to the handler taken from rxErrorHandler; without this call
                        // failures of this request would produce no feedback at all.
                        super.onError(t);
                    }
                });
    }

    /**
     * Passes the caller's HashMap straight to getWithDrawList without turning it into a JSON body;
     * how the entries reach the server is decided by the model method. The payload goes to
     * getWithDrawListResult.
     */
    public void loadWithdrawList(HashMap<String, String> map) {
        mModel.getWithDrawList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WithDrawListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WithDrawListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getWithDrawListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike loadWithdrawList, this converts the map to a JSON body first, so every value is sent
     * as a string: a map with page=1 and size=10 becomes {"page":"1","size":"10"} with keys in the
     * map's iteration order.
     */
    public void loadBalanceRecords(HashMap<String, String> map) {
        // buildBody only copies the map's entries; no device fields are added here, in contrast
        // with the buildSignedBody calls elsewhere.
        RequestBody requestBody = buildBody(map);
        mModel.getBalanceRecordList(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BalanceRecordListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BalanceRecordListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getBalanceRecordListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads a single balance record by the caller's id string and hands the payload to
     * getBalanceRecordDetailResult; the id is forwarded unchanged, so validating it is up to the
     * caller.
     */
    public void loadBalanceRecordDetail(String id) {
        mModel.getRecordDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecordDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getBalanceRecordDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Forwards the paging or filter map to getMsgList untouched and reports the payload to
     * getMsgListResult; an unsuccessful reply shows the message and leaves the current list as the
     * view last set it.
     */
    public void loadMessages(HashMap<String, String> map) {
        mModel.getMsgList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MsgListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MsgListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getMsgListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Argument-free read whose payload goes to getWithDrawInfoResult; the same withdrawal flow
     * also uses loadInitWithdraw, applyWithdrawal and submitWithdraw, each with its own view
     * callback.
     */
    public void loadWithdrawInfo() {
        mModel.getWithDrawInfo()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WithDrawInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WithDrawInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getWithDrawInfoResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The caller chooses the endpoint through url, and whatever url is used the payload lands in
     * the same getShopsListResult callback, so the view cannot tell from the callback which url
     * produced it.
     */
    public void loadShops(String url, HashMap<String, String> map) {
        mModel.getShopsList(url, map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopsListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopsListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getShopsListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches detail by id through getCarefreeDetail; note that the payload is delivered to
     * getOrderDetailResult, so any view handling that callback receives a CarefreeDetailBean.
     */
    public void loadCarefreeDetail(String id) {
        mModel.getCarefreeDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarefreeDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CarefreeDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getOrderDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Query map is passed through to getOrderList as is; the payload goes to getOrderListResult.
     */
    public void loadOrders(HashMap<String, String> map) {
        mModel.getOrderList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getOrderListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument read of the price data; the payload is handed to getCarefreePriceResult.
     */
    public void loadCarefreePrice() {
        mModel.getCarefreePrice()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarefreePriceBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CarefreePriceBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCarefreePriceResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads car information for the given id and reports the payload to getCarInfoResult.
     */
    public void loadCarInfo(String id) {
        mModel.getCarInfo(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CarInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCarInfoResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the map as a plain JSON body through submitOrder. The reply is an untyped
     * BaseResponse, so the view receives the whole envelope rather than a data object.
     */
    public void submitService(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.submitOrder(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // With the raw BaseResponse type getData is never unwrapped here;
                        // getSubmitServiceResult gets the complete response, message included.
                        if (response.isSuccess()) {
                            mRootView.getSubmitServiceResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same delegation as the typed requests: the throwable goes to the shared
                        // error handler and the view gets no submit callback.
                        super.onError(t);
                    }
                });
    }

    /**
     * Filter map goes straight to getCommentsList; the list payload is reported to
     * getCommentListResult.
     */
    public void loadComments(HashMap<String, String> map) {
        mModel.getCommentsList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentsListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommentsListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCommentListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads one comment's detail by id and hands the payload to getCommentsDetailResult.
     */
    public void loadCommentsDetail(String id) {
        mModel.getCommentsDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentsDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommentsDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCommentsDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses buildSignedBody, so a map holding only content=ok is sent as content plus channel,
     * deviceId and ip from SystemUtil. The whole response goes to getReplyCommentsResult.
     */
    public void replyComments(Map<String, String> map) {
        // If the caller's map already holds channel, deviceId or ip, those values are replaced by
        // the SystemUtil ones, because the builder adds them after the caller's entries.
        RequestBody requestBody = buildSignedBody(map);
        mModel.postBody(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getReplyCommentsResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The endpoint comes entirely from the caller's url with no other parameters; the payload goes
     * to getCheerHomeResult.
     */
    public void loadCheerHome(String url) {
        mModel.getCheerHome(url)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheerHomeBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheerHomeBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCheerHomeResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Accepts any Map rather than HashMap and encodes it with buildBody, so values arrive as JSON
     * strings without device fields; the payload goes to getInviteListResult.
     */
    public void loadInviteList(Map<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.getInviteList(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<InviteListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getInviteListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same pattern as loadCheerHome: only a url is passed, and the payload goes to getCountsResult
     * whatever url is used.
     */
    public void loadCounts(String url) {
        mModel.getCounts(url)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CountsBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CountsBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCountsResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the phone number under the key mobile in a body built by buildSignedBody, giving four
     * fields: mobile, channel, deviceId and ip. A phone of 123 yields "mobile":"123"; a null phone
     * is written as JSON null by Gson rather than failing.
     */
    public void requestVerificationCode(String phone) {
        // A fresh map per call, so no entries from earlier requests are sent along with the
        // number.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        RequestBody requestBody = buildSignedBody(map);
        mModel.getVerificationCode(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerificationCodeBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VerificationCodeBean> response) {
                        if (response.isSuccess()) {
                            // The VerificationCodeBean payload is passed on unchanged; any
                            // countdown or input handling lives in the view.
                            mRootView.getCodeResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through submitBind. The success callback is getUpdateStatusResult, which
     * updateStatus and submitCancel also use, so the view cannot tell these three requests apart
     * from the callback alone.
     */
    public void submitBind(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.submitBind(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getUpdateStatusResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads coupon information for a scanned id; the payload goes to the view method
     * getScanCouponInfo, which shares its name with the model call.
     */
    public void loadScanCouponInfo(String id) {
        mModel.getScanCouponInfo(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScanCouponInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScanCouponInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getScanCouponInfo(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The only method here that uses buildJsonBody, so its map may carry non-string values:
     * {"page":1,"ids":["a","b"]} keeps the number and the array as JSON types instead of quoting
     * them.
     */
    public void loadScanCoupons(Map<String, Object> map) {
        RequestBody requestBody = buildJsonBody(map);
        mModel.getScanCoupons(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScanCouponsBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScanCouponsBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getScanCouponsResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument read of the current user; the payload goes to getUserInfoResult.
     */
    public void loadUserInfo() {
        mModel.getUserInfo()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getUserInfoResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the artisan record for the given id and reports the payload to getArtisanResult.
     */
    public void loadArtisan(String id) {
        mModel.getArtisan(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArtisanBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArtisanBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getArtisanResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body sent through submitForm; on success the whole response goes to
     * getNewVerifyResult, the counterpart of verifyOld's getOldVerifyResult.
     */
    public void verifyNew(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.submitForm(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getNewVerifyResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body sent through postRecord; the whole response goes to getOldVerifyResult.
     */
    public void verifyOld(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.postRecord(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getOldVerifyResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Passes the map unchanged to fetchBaseByQuery without building a JSON body, unlike
     * finishServiceForm and finishServiceRequest. All three report success to
     * getFinishServiceResult, so the view sees the same callback for each.
     */
    public void finishService(HashMap<String, String> map) {
        mModel.fetchBaseByQuery(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The whole untyped response goes to the view; no data object is
                            // unwrapped.
                            mRootView.getFinishServiceResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument read of the invite code; the payload goes to getInviteCodeResult.
     */
    public void loadInviteCode() {
        mModel.getInviteCode()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteCodeBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<InviteCodeBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getInviteCodeResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads the subscribe counts without arguments and hands the payload to
     * getSubscribeCountResult.
     */
    public void loadSubscribeCount() {
        mModel.getSubscribeCount()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SubscribeCountBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SubscribeCountBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getSubscribeCountResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads the supported-bank list, which is separate from loadBankList: this one returns a
     * BankListSupportBean to getSupportBankListResult.
     */
    public void loadSupportBanks() {
        mModel.getSupportBankList()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BankListSupportBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BankListSupportBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getSupportBankListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The notice list from getNoticeList is delivered to getNewsTopResult, so that callback
     * receives a NoticeListBean.
     */
    public void loadNotices(HashMap<String, String> map) {
        mModel.getNoticeList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoticeListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NoticeListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getNewsTopResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the map as a plain JSON body through submitCheck and reports the whole response to
     * getSubmitInfoResult. The read side is loadSubmitInfo, which uses a different model call and
     * view callback.
     */
    public void submitInfo(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.submitCheck(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getSubmitInfoResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument request for upload token data; the payload goes to getQiNiuResult.
     */
    public void loadQiniuToken() {
        mModel.getQiNiuToken()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuTokenBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuTokenBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getQiNiuResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds a one-entry map under the key avatar and sends it signed through submitClaim, so the
     * body is avatar plus channel, deviceId and ip. The whole response goes to
     * getUpdateAvatarResult.
     */
    public void updateAvatar(String avatar) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", avatar);
        RequestBody requestBody = buildSignedBody(map);
        mModel.submitClaim(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getUpdateAvatarResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument call; the whole response goes to getLogOutResult only on success, so on failure
     * the view gets just the message and no logout callback.
     */
    public void logOut() {
        mModel.logOut()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getLogOutResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads earnest data without arguments and hands the payload to getEarnestResult.
     */
    public void loadEarnest() {
        mModel.getEarnest()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EarnestBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EarnestBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getEarnestResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads earnest detail without arguments; the payload goes to getEarnestDetailResult.
     */
    public void loadEarnestDetail() {
        mModel.getEarnestDetail()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EarnestDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EarnestDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getEarnestDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument read of contract detail; the payload goes to getContractResult, while
     * postContract below reports to getContractPostResult.
     */
    public void loadContract() {
        mModel.getContractDetail()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ContractDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ContractDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getContractResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The body is signed and goes through postVerify (submitContract), and the whole response
     * goes to getContractPostResult.
     */
    public void postContract(Map<String, String> map) {
        // The device fields are appended after the caller's entries, so caller keys named channel,
        // deviceId or ip are replaced by the SystemUtil values.
        RequestBody requestBody = buildSignedBody(map);
        mModel.postVerify(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getContractPostResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads the shop detail for the current context without arguments; the payload goes to
     * getShopDetailResult.
     */
    public void loadShopDetail() {
        mModel.getShopDetail()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getShopDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads shop info without arguments and reports the payload to getShopInfoResult.
     */
    public void loadShopInfo() {
        mModel.getShopInfo()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getShopInfoResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike loadShopDetail, this one takes an explicit id; the payload goes to
     * getServiceShopDetailResult.
     */
    public void loadServiceShopDetail(String id) {
        mModel.getServiceShopDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServiceShopDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServiceShopDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getServiceShopDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Forwards managerId unchanged to getAuditStatus; the payload goes to getAuditStatusResult.
     */
    public void loadAuditStatus(String managerId) {
        mModel.getAuditStatus(managerId)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuditStatusBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuditStatusBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getAuditStatusResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads one coupon's detail by id and hands the payload to getCouponsDetailResult.
     */
    public void loadCouponDetail(String id) {
        mModel.getCouponsDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CouponsDetailBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CouponsDetailBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCouponsDetailResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Filter map passed straight to getCouponsList; the payload goes to getCouponsListResult.
     */
    public void loadCoupons(HashMap<String, String> map) {
        mModel.getCouponsList(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CouponsListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CouponsListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getCouponsListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through getEarnestPay; unlike most submits here, the reply is typed, so the
     * unwrapped EarnestPayBean goes to getEarnestPayResult rather than the whole envelope.
     */
    public void payEarnest(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.getEarnestPay(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EarnestPayBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EarnestPayBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getEarnestPayResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No-argument read whose payload goes to getManagerListResult.
     */
    public void loadManagerAccounts() {
        mModel.getManagerAccount()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ManagerAccountBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ManagerAccountBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getManagerListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Map forwarded as is to getHomeSwitch; the payload goes to getHomeSwitchResult.
     */
    public void loadHomeSwitch(HashMap<String, String> map) {
        mModel.getHomeSwitch(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeSwitchBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeSwitchBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getHomeSwitchResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends only the id through removeById and reports the whole response to
     * getUpdateStatusResult, the callback shared with submitBind and submitCancel.
     */
    public void updateStatus(String id) {
        mModel.removeById(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getUpdateStatusResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Plain JSON body without device fields through getApplyCash, with the ApplyCashBean payload
     * going to getApplyWithdrawalResult; submitWithdraw, by contrast, uses a signed body.
     */
    public void applyWithdrawal(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.getApplyCash(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ApplyCashBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ApplyCashBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getApplyWithdrawalResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Plain JSON body through postUpdate; success goes to getFinishServiceResult, shared with
     * finishService and finishServiceRequest.
     */
    public void finishServiceForm(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.postUpdate(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getFinishServiceResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same shape as finishServiceForm but sent through postCommand; the view again receives
     * getFinishServiceResult.
     */
    public void finishServiceRequest(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.postCommand(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getFinishServiceResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the order id through removeServiceById and reports the whole response to
     * getSubmitCheckResult.
     */
    public void checkSubmit(String orderId) {
        mModel.removeServiceById(orderId)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getSubmitCheckResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Plain JSON body through getSwitchAccount; the SwitchAccountBean payload goes to
     * getSwitchAccountResult.
     */
    public void switchAccount(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.getSwitchAccount(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SwitchAccountBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SwitchAccountBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getSwitchAccountResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Both arguments to getVersion are fixed literals, "1" and a constant string, so callers
     * cannot vary them; the payload goes to getVersionResult.
     */
    public void loadVersion() {
        mModel.getVersion("1", "替替服务商")
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getVersionResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Map forwarded unchanged to getServiceHomeInfo; the payload goes to getServiceHomeInfoResult.
     */
    public void loadServiceHomeInfo(HashMap<String, String> map) {
        mModel.getServiceHomeInfo(map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServiceHomeInfoBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServiceHomeInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getServiceHomeInfoResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Builds a plain JSON body from the map and reads through getCheerOrderList; the
     * CheerOrderListBean payload is delivered to getServiceListResult.
     */
    public void loadServiceList(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.getCheerOrderList(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheerOrderListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheerOrderListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getServiceListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Forwards authType unchanged to getAuthJudge and hands the payload to getAuthJudgeResult.
     */
    public void loadAuthJudge(String authType) {
        mModel.getAuthJudge(authType)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthJudgeBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthJudgeBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getAuthJudgeResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Read side of submitInfo: fetches by id through getSubmitService and reports the payload to
     * getSubmitInfoShowResult.
     */
    public void loadSubmitInfo(String id) {
        mModel.getSubmitService(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SubmitServiceBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SubmitServiceBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getSubmitInfoShowResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through postSave; the whole response goes to getAddBankResult. A following
     * loadBankList call is left to the view.
     */
    public void addBank(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.postSave(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getAddBankResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends only bankId through cancelById; success goes to getDeleteBankResult with the whole
     * response.
     */
    public void deleteBank(String bankId) {
        mModel.cancelById(bankId)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getDeleteBankResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reads the bank list without arguments and hands the payload to getBankListResult.
     */
    public void loadBankList() {
        mModel.getBankList()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BankListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BankListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getBankListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Plain JSON body through getInitWithDraw; the payload goes to getInitWithDrawResult.
     */
    public void loadInitWithdraw(HashMap<String, String> map) {
        RequestBody requestBody = buildBody(map);
        mModel.getInitWithDraw(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InitWithDrawBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<InitWithDrawBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getInitWithDrawResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through postReply, so the caller's entries travel with channel, deviceId and ip;
     * the whole response goes to getWithDrawResult.
     */
    public void submitWithdraw(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.postReply(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getWithDrawResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * A read that still uses buildSignedBody, so the list request carries the device fields too;
     * the payload goes to getSgListResult.
     */
    public void loadSgList(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.getCountsSgList(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CountsSgListBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CountsSgListBean> response) {
                        if (response.isSuccess()) {
                            mRootView.getSgListResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through submitReview; the whole response goes to getSubmitReviewResult.
     */
    public void submitReview(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.submitReview(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getSubmitReviewResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body through submitCancel, reporting to getUpdateStatusResult like submitBind and
     * updateStatus.
     */
    public void submitCancel(Map<String, String> map) {
        RequestBody requestBody = buildSignedBody(map);
        mModel.submitCancel(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.getUpdateStatusResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs the BasePresenter teardown first and only then drops the error handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request method passes this field into a new ErrorHandleSubscriber, so no request
        // should be started after onDestroy.
        this.rxErrorHandler = null;
    }

    /** Serializes the string map as a JSON request body. */
    public RequestBody buildBody(Map<String, String> map) {
        // A Gson tree is used so each entry becomes its own property; a key added twice would keep
        // its last value, though a Map cannot hold duplicate keys anyway.
        JsonObject jsonObject = new JsonObject();
        Set<Map.Entry<String, String>> set = map.entrySet();
        // Fields appear in the map's iteration order; for a HashMap that is not the order the
        // caller put them in, which JSON parsers ignore anyway.
        for (Map.Entry<String, String> entry : set) {
            // Every value is written as a JSON string, so page=1 becomes "page":"1"; a null value
            // becomes JSON null, an empty map gives {}, and a null map throws NullPointerException
            // at entrySet.
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8, so non-ASCII
        // values keep their characters.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return requestBody;
    }

    /** Like {@link #buildBody(Map)}, but also adds channel, device id and ip of this device. */
    public RequestBody buildSignedBody(Map<String, String> map) {
        JsonObject jsonObject = new JsonObject();
        Set<Map.Entry<String, String>> set = map.entrySet();
        // Same copy loop as buildBody; the caller's entries go in first so the device fields below
        // can replace them.
        for (Map.Entry<String, String> entry : set) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        // Added after the caller's entries, so these three keys always hold the SystemUtil values:
        // a map with ip=x ends up with the device ip, and an empty map yields a body with only
        // these three fields.
        jsonObject.addProperty("channel", SystemUtil.getChannel());
        jsonObject.addProperty("deviceId", SystemUtil.getDeviceId());
        jsonObject.addProperty("ip", SystemUtil.getClientIp());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return requestBody;
    }

    /**
     * Serializes with fastjson instead of Gson, so values keep their JSON types:
     * {"page":1,"ids":["a"]} keeps the number and the array, and nested maps become nested
     * objects. Map entries whose value is null are left out by fastjson's default settings rather
     * than written as null.
     */
    public RequestBody buildJsonBody(Map<String, Object> params) {
        String json = JSON.toJSONString(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}

/*
 * Drives the start flow's network calls and routes their results to the view. Each public request
 * method either builds a JSON body with buildRequestBody or buildPlainRequestBody, or passes its
 * arguments straight to the model. It runs the model's observable through RxUtils.applyLoading
 * with the view and subscribes with an ErrorHandleSubscriber tied to the injected errorHandler. A
 * response whose isSuccess() is true goes to a view callback specific to that request; otherwise
 * its message goes to showMessage. Stream errors are left to the base subscriber's onError.
 * StartPresenter_MembersInjector fills errorHandler after construction and onDestroy clears it, so
 * requests belong between those two points.
 */
package com.evtara.fws.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.evtara.fws.app.utils.RxUtils;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.entity.AuthStatusBean;
import com.evtara.fws.mvp.model.entity.BaseResponse;
import com.evtara.fws.mvp.model.entity.CertificationEBean;
import com.evtara.fws.mvp.model.entity.LoginBean;
import com.evtara.fws.mvp.model.entity.OAuthStatusBean;
import com.evtara.fws.mvp.model.entity.QiNiuTokenBean;
import com.evtara.fws.mvp.model.entity.ServiceListBean;
import com.evtara.fws.mvp.model.entity.ShopNameBean;
import com.evtara.fws.mvp.model.entity.TagsListBean;
import com.evtara.fws.mvp.model.entity.VerificationCodeBean;
import com.evtara.fws.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> {
    /**
     * Handed to every subscriber built below; it is null until StartPresenter_Factory injects it
     * and again after onDestroy.
     */
    public RxErrorHandler errorHandler;
    public Application application;
    public ImageLoader imageLoader;
    public AppManager appManager;

    /**
     * Only passes model and view to the base class; the four public fields stay unset until the
     * factory injects them right after this constructor.
     */
    public StartPresenter(StartContract.Model model, StartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base teardown; request methods read this field each time
        // they subscribe, so they should not be called after this point.
        this.errorHandler = null;
    }

    /**
     * 登录
     *
     * @param context
     * @param mobile
     * @param code
     */
    public void login(Context context, String mobile, String code) {
        // The JSON sent carries mobile, code and version from here, plus channel, deviceId and ip
        // from buildRequestBody, six keys in all; the context is used only to read the app's
        // version name.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);//验证码
        map.put("version", SystemUtil.getVersionName(context));//版本号
        RequestBody body = buildRequestBody(map);
        mModel.login(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> loginBeanBaseResponse) {
                        // A reply that arrives but reports failure is not an error in the stream:
                        // only its message reaches the view, and loginResult is not called.
                        if (loginBeanBaseResponse.isSuccess()) {
                            mRootView.loginResult(loginBeanBaseResponse.getData());
                        } else {
                            mRootView.showMessage(loginBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, so exceptions raised in the
                        // stream go through the injected RxErrorHandler rather than showMessage.
                        super.onError(t);
                    }
                });
    }
    /**
     * 请求验证码
     *
     * @param mobile
     */
    public void requestVerificationCode(String mobile) {
        // Only the mobile number is supplied here; buildRequestBody still adds channel, deviceId
        // and ip, giving a four-key JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        RequestBody body = buildRequestBody(map);
        mModel.getVerificationCode(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerificationCodeBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VerificationCodeBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getCodeResult(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取标签
     *
     * @param type
     */
    public void getTags(String type) {
        // The type string goes to the model as is, with no JSON body and none of the device fields
        // that buildRequestBody adds.
        mModel.getTags(type)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TagsListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<TagsListBean> tagsListBeanBaseResponse) {
                        if (tagsListBeanBaseResponse.isSuccess()) {
                            // The tag list reaches getTagsResult only on success; a failed reply
                            // reaches the view only as its message text.
                            mRootView.getTagsResult(tagsListBeanBaseResponse.getData());
                        } else {
                            mRootView.showMessage(tagsListBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取认证状态
     */
    public void checkAuthStatus() {
        // Takes no arguments, so nothing from the caller goes into the request; on success the
        // AuthStatusBean goes to getCheckStatusResult.
        mModel.getAuthStatus()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<com.evtara.fws.mvp.model.entity.AuthStatusBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthStatusBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getCheckStatusResult(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取OAuth认证状态
     */
    public void getOAuthStatus() {
        // Follows the same pattern as checkAuthStatus but uses the model's getOAuthStatus, and
        // success goes to getOAuthStatusResult.
        mModel.getOAuthStatus()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OAuthStatusBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OAuthStatusBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getOAuthStatusResult(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取七牛token
     */
    public void getQiNiuToken() {
        // The token comes back as QiNiuTokenBean data and is only handed to getQiNiuResult; this
        // presenter keeps no copy of it.
        mModel.getQiNiuToken()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuTokenBean> qiNiuTokenBeanBaseResponse) {
                        if (qiNiuTokenBeanBaseResponse.isSuccess()) {
                            mRootView.getQiNiuResult(qiNiuTokenBeanBaseResponse.getData());
                        } else {
                            mRootView.showMessage(qiNiuTokenBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /***
     * 获取商家名称
     */
    public void getShopName(){
        // Takes no arguments; the ShopNameBean from a successful reply goes to getShopNameResult.
        mModel.getShopName()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShopNameBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShopNameBean> shopNameBeanBaseResponse) {
                        if (shopNameBeanBaseResponse.isSuccess()){
                            mRootView.getShopNameResult(shopNameBeanBaseResponse.getData());
                        }else {
                            mRootView.showMessage(shopNameBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 生成JSON请求体，附带渠道号、设备ID和IP
     */
    public RequestBody buildRequestBody(Map<String, String> map) {
        // Copies each map entry as a string property, then appends channel, deviceId and ip.
        // Example: {mobile=m, code=c} yields a JSON object with the five keys mobile, code,
        // channel, deviceId and ip. The first keys follow the map's own iteration order, which a
        // HashMap does not fix. Because the three extra keys are written last, a caller entry with
        // one of those names is replaced by the SystemUtil value. A null map value becomes a JSON
        // null.
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        jsonObject.addProperty("channel", SystemUtil.getChannel());//渠道号
        jsonObject.addProperty("deviceId", SystemUtil.getDeviceId());//设备ID
        jsonObject.addProperty("ip", SystemUtil.getClientIp());//IP
        // OkHttp encodes the string in the UTF-8 charset named in the media type, and the body is
        // sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return body;
    }

    /**
     * 生成只含传入参数的JSON请求体
     */
    public RequestBody buildPlainRequestBody(Map<String, String> map) {
        // Performs the same conversion as buildRequestBody but without the channel, deviceId and
        // ip keys. For example, {mobile=m, code=c} gives a two-key object, and an empty map gives
        // {}.
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return body;
    }

    /***
     * 提交认证
     * @param map
     */
    public void submitCertification(Map<String, String> map){
        // Sends the caller's map with channel, deviceId and ip added, and these override any
        // entries with the same names. The map itself is only read, never changed.
        RequestBody body = buildRequestBody(map);
        mModel.getCertification(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CertificationEBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CertificationEBean> certificationEBeanBaseResponse) {
                        if (certificationEBeanBaseResponse.isSuccess()){
                            mRootView.getCertificationResult(certificationEBeanBaseResponse.getData());
                        }else {
                            mRootView.showMessage(certificationEBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /***
     * 获取服务列表
     * @param inviteCode
     * @param map
     */
    public void getServiceList(String inviteCode,HashMap<String,String> map){
        // Both the invite code and the map go to the model unchanged, so none of the device fields
        // are added and the model decides how they are sent.
        mModel.getServiceList(inviteCode,map)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServiceListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServiceListBean> serviceListBeanBaseResponse) {
                        if (serviceListBeanBaseResponse.isSuccess()){
                            mRootView.getServiceListResult(serviceListBeanBaseResponse.getData());
                        }else {
                            mRootView.showMessage(serviceListBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 增加商家
     * @param map
     */
    public void addShop(Map<String,String> map){
        RequestBody body = buildRequestBody(map);
        // Posts through the model's submitUpdate; on success the whole BaseResponse, not its data,
        // goes to getAddShopResult.
        mModel.submitUpdate(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getAddShopResult(baseResponse);
                        }else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 认领商家
     * @param id
     */
    public void claimShop(String id){
        // Sends the id through the model's cancelById request; a successful BaseResponse is passed
        // whole to getClaimShopResult.
        mModel.cancelById(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getClaimShopResult(baseResponse);
                        }else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 添加子账号
     * @param mobile
     * @param code
     */
    public void addChildAccount(String mobile,String code){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("code",code);
        // Uses buildPlainRequestBody, so this body holds only mobile and code, without the
        // channel, deviceId, ip or version that login sends.
        RequestBody body = buildPlainRequestBody(map);
        mModel.postSubmit(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getAddChildAccountResult(baseResponse);
                        }else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates the same way as in login: exceptions go to the RxErrorHandler,
                        // and getAddChildAccountResult is not called.
                        super.onError(t);
                    }
                });
    }
}

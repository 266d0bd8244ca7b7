/*
 * Declares what a screen and its data source offer each other for login, verification codes,
 * certification, upload tokens, status checks, tags, shop and service lookups, and submissions.
 * Most Model calls return an Observable of a BaseResponse wrapping a bean, and a View callback
 * takes that same bean type. For example, login gives BaseResponse<LoginBean>, and loginResult
 * takes a LoginBean. postSubmit, cancelById and submitUpdate return a raw BaseResponse, as do the
 * add-shop, claim-shop and add-child-account callbacks. Neither interface holds state or fixes an
 * order of calls.
 */
package com.evtara.fws.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface StartContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Every callback has an empty default body, so a view overrides only the results it shows,
         * and a result sent to any other callback is dropped.
         */
        default void loginResult(LoginBean obj) {}
        default void getCertificationResult(CertificationEBean obj) {}
        default void getCodeResult(VerificationCodeBean obj) {}
        default void getQiNiuResult(QiNiuTokenBean obj) {}
        default void getOAuthStatusResult(OAuthStatusBean obj) {}
        default void getTagsResult(TagsListBean obj) {}
        default void getShopNameResult(ShopNameBean obj) {}
        default void getServiceListResult(ServiceListBean obj) {}
        default void getAddShopResult(BaseResponse obj) {}
        default void getClaimShopResult(BaseResponse obj) {}
        /**
         * This callback's name does not follow its Model call: the AuthStatusBean it takes is what
         * getAuthStatus yields, while getOAuthStatus feeds getOAuthStatusResult.
         */
        default void getCheckStatusResult(AuthStatusBean obj) {}
        default void getAddChildAccountResult(BaseResponse obj) {}
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<LoginBean>> login(@Body RequestBody requestBody);

        Observable<BaseResponse<TagsListBean>> getTags(@Path("type") String type);

        Observable<BaseResponse<CertificationEBean>> getCertification(@Body RequestBody requestBody);

        Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(@Body RequestBody requestBody);

        Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

        Observable<BaseResponse<OAuthStatusBean>> getOAuthStatus();

        Observable<BaseResponse<AuthStatusBean>> getAuthStatus();

        Observable<BaseResponse<ShopNameBean>> getShopName();

        /**
         * Under Retrofit's annotation rules, cityCode fills the path segment named city, and each
         * map entry becomes one query parameter.
         */
        Observable<BaseResponse<ServiceListBean>> getServiceList(@Path("city") String cityCode, @QueryMap HashMap<String, String> map);

        /**
         * These three return BaseResponse with no type argument, so callers can read the wrapper
         * but get no typed payload.
         */
        Observable<BaseResponse> postSubmit(@Body RequestBody requestBody);

        /**
         * Under Retrofit's rules, id is placed into the path segment named id rather than sent in
         * a body.
         */
        Observable<BaseResponse> cancelById(@Path("id") String id);

        Observable<BaseResponse> submitUpdate(@Body RequestBody requestBody);
    }
}

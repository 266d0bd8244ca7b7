/*
 * Network-facing model for start-up requests: every request method fetches the StartService proxy
 * from the repository manager and returns its Observable without subscribing or transforming it.
 * Arguments are forwarded untouched, whether request bodies, id strings or, for getServiceList, a
 * shop id plus a HashMap. The gson and application fields are filled by StartModel_MembersInjector
 * after construction and are not read by these methods.
 */
package com.evtara.fws.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evtara.fws.mvp.contract.StartContract;
import com.evtara.fws.mvp.model.api.service.StartService;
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

public class StartModel extends BaseModel implements StartContract.Model {
    /**
     * Null until StartModel_Factory.get injects it after the constructor returns.
     */
    public Gson gson;
    public Application application;

    public StartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getQiNiuToken();
    }

    /**
     * titleName is the only parameter and goes to getTagsList unchanged.
     */
    @Override
    public Observable<BaseResponse<TagsListBean>> getTags(String titleName) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getTagsList(titleName);
    }

    @Override
    public Observable<BaseResponse<OAuthStatusBean>> getOAuthStatus() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getOAuthStatus();
    }

    @Override
    public Observable<BaseResponse<AuthStatusBean>> getAuthStatus() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getAuthStatus();
    }

    @Override
    public Observable<BaseResponse<ShopNameBean>> getShopName() {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getShopName();
    }

    @Override
    public Observable<BaseResponse<ServiceListBean>> getServiceList(String shopId, HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).getServiceList(shopId, map);
    }

    /**
     * A write behind a get prefix: the body goes to submitCertification.
     */
    @Override
    public Observable<BaseResponse<CertificationEBean>> getCertification(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).submitCertification(body);
    }

    /**
     * This is the same StartService call that MainModel.getVerificationCode makes.
     */
    @Override
    public Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).requestVerificationCode(body);
    }

    /**
     * postSubmit reaches addUser and submitUpdate reaches addShop; both return an untyped
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> postSubmit(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).addUser(body);
    }

    @Override
    public Observable<BaseResponse> submitUpdate(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).addShop(body);
    }

    /**
     * login calls logon, and the LoginBean payload is handed back as is.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> login(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).logon(body);
    }

    /**
     * Despite its name, cancelById sends the id to claimShop.
     */
    @Override
    public Observable<BaseResponse> cancelById(String id) {
        return mRepositoryManager.obtainRetrofitService(StartService.class).claimShop(id);
    }
}

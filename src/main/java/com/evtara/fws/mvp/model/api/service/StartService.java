package com.evtara.fws.mvp.model.api.service;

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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 启动页
 */
public interface StartService {

    //请求验证码
    @POST("/c1/user/verification")
    Observable<BaseResponse<VerificationCodeBean>> requestVerificationCode(@Body RequestBody requestBody);

    //登录
    @POST("/c1/user/logon")
    Observable<BaseResponse<LoginBean>> logon(@Body RequestBody requestBody);

    //查询是否入驻
    @GET("/c1/carServiceProvider/oauth")
    Observable<BaseResponse<OAuthStatusBean>> getOAuthStatus();

    //查询服务列表
    @GET("/c1/carServiceProvider/{city}")
    Observable<BaseResponse<ServiceListBean>> getServiceList(@Path("city") String city, @QueryMap HashMap<String, String> map);

    //商店名称
    @GET("/c1/carServiceProvider/mange")
    Observable<BaseResponse<ShopNameBean>> getShopName();

    //注册商店
    @POST("/c1/carServiceProvider/add")
    Observable<BaseResponse> addShop(@Body RequestBody requestBody);

    //商店提交审核
    @PUT("/c1/carServiceProvider/submit/certification")
    Observable<BaseResponse<CertificationEBean>> submitCertification(@Body RequestBody requestBody);

    //商店认领
    @GET("/c1/carServiceProvider/claim/{id}")
    Observable<BaseResponse> claimShop(@Path("id") String id);

    //查询七牛上传token
    @GET("/c1/files/token")
    Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

    //第二次进入app，查询当前角色状态
    @GET("/c1/user/auth")
    Observable<BaseResponse<AuthStatusBean>> getAuthStatus();

    //查询订单服务标签
    @GET("/c1/comment/tag/{type}")
    Observable<BaseResponse<TagsListBean>> getTagsList(@Path("type") String type);

    //创建临时账户
    @POST("/c1/user/addUser")
    Observable<BaseResponse> addUser(@Body RequestBody body);

}

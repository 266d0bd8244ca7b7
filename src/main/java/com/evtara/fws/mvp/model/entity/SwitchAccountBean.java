/*
 * Holds the result of switching accounts. It has the same identity, profile, token and serviceType
 * fields as LoginBean, plus result and service strings and the e-sign redirect URL and status, all
 * with hand-written getters.
 */
package com.evtara.fws.mvp.model.entity;

public class SwitchAccountBean {
    public int authStatus;
    public String avatar;
    public String mobile;
    public String name;
    public String providerName;
    public String result;
    public String service;
    public String token;
    public int userId;
    /**
     * 服务商类型 0 普通 1 培优 2试运营代理
     */
    public int serviceType;

    /**
     * 电子签署PO认证跳转地址(原始地址)
     */
    public String eSignePoOauthUrl;
    /**
     * 0拉取失败 1拉取成功
     */
    public int eSignePoStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getResult() {
        return result;
    }

    public String getService() {
        return service;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * These getters keep the field's lower-case e after "get", so geteSignePoOauthUrl and
     * geteSignePoStatus are the accessor names callers must use.
     */
    public String geteSignePoOauthUrl() {
        return eSignePoOauthUrl;
    }

    public int geteSignePoStatus() {
        return eSignePoStatus;
    }
}

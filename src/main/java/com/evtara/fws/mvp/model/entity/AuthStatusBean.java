/*
 * Reports authentication status, one-step service status, service type and platform agreement
 * signing status as int fields. Two of these flags are paired with a string address to go to.
 * Unset ints read 0, which the notes give as the not-done value, and unset strings read null.
 */
package com.evtara.fws.mvp.model.entity;

public class AuthStatusBean {

    public int authStatus;//	Length: 10	认证状态：0未认证，1已认证
    public int flowOneStepStatus;//	Length: 10	是否开通一键服务：0未开通，1已开通
    public String flowOneStepUrl;//	string	Length: 65535	跳转地址
    public int serviceType;    //	服务类型
    public int eSignePoOauthStatus; //	是否签约平台协议： 0未签约，1已签约
    public String eSignePoOauthUrl; //	平台协议签约地址

    public int getAuthStatus() {
        return authStatus;
    }

    public int getFlowOneStepStatus() {
        return flowOneStepStatus;
    }

    public String getFlowOneStepUrl() {
        return flowOneStepUrl;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * The getter names keep the field's lower-case e, so this is geteSignePoOauthStatus and not
     * getESignePoOauthStatus.
     */
    public int geteSignePoOauthStatus() {
        return eSignePoOauthStatus;
    }

    public String geteSignePoOauthUrl() {
        return eSignePoOauthUrl;
    }
}

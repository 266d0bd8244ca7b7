/*
 * Holds the login result: the user's id, auth status, profile fields, provider name, service type
 * and token, with getters generated by Lombok.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

@Getter
public class LoginBean {
    public int authStatus;
    public String avatar;
    public String mobile;
    public String name;
    public String providerName;
    /**
     * 服务商类型 0 普通 1 培优 2试运营代理
     */
    public int serviceType;
    public String token;
    public int userId;
}

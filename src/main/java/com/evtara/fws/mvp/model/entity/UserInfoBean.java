/*
 * Holds a user's profile, total balance and contract URL, plus an invite code and sharing fields.
 */
package com.evtara.fws.mvp.model.entity;

public class UserInfoBean {
    public String avatar;
    public String electronicContractUrl;
    public String mobile;
    public String name;
    public double totalBalance;

    /**
     * The invite and share fields have no getters, unlike the fields above, so callers read these
     * public fields directly.
     */
    public String inviteCode;
    public String shareTitle;
    public String shareContent;
    public String shareLogo;
    public String inviteUrl;

    public String getAvatar() {
        return avatar;
    }

    public String getElectronicContractUrl() {
        return electronicContractUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public double getTotalBalance() {
        return totalBalance;
    }
}

/*
 * Holds an invitation summary: the inviter's profile, invite code and links, share text, a deposit
 * amount, two int flags and a nested list of invited users. The fields are public, and Lombok's
 * @Getter also generates a getter for each one.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class InviteCodeBean {
    public String avatar;
    public double depositMoney;
    public String inviteCode;
    public List<InviteListBean> inviteList;
    public int inviteRuleFlag;
    public String inviteRuleUrl;
    public String inviteUrl;
    public String mobile;
    public String name;
    public String shareContent;
    public String shareLogo;
    public String shareTitle;
    public int withdrawalFlag;

    @Getter
    public static class InviteListBean {
        public String avatar;
        public String buyDate;
        public int checkStatus;
        public String earnings;
        public int id;
        public int inviteCount;
        public String message; //提示信息，不为空
        public String mobile;
        public String otherRewards; //邀请有礼规则链接（试运营）
        public String regDate;
        public int ttGold; //同途金（试运营）
        public int type; // 用户类型， 0:试运营 1:正式运营
        public String vipCardCategoryTitle; //购买的训练大师
    }
}

/*
 * Holds one page of invited users with Lombok getters on both classes. totalCount is a separate
 * field and is not derived from the size of items.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class InviteListBean {
    public List<InviteBean> items;
    public int totalCount;

    @Getter
    public static class InviteBean {
        public String avatar;
        public String buyDate;
        public int checkStatus;
        public String earnings;
        public int id;
        public int inviteCount;
        public String mobile;
        public String otherRewards; //邀请有礼规则链接（试运营）
        public String regDate;
        public int ttGold; //同途金（试运营）
        public int type; // 用户类型， 0:试运营 1:正式运营
        public String vipCardCategoryTitle; //购买的训练大师
    }
}

/*
 * Holds a page of member entries, each with ids, name, mobile, a card category id, a short title,
 * an inviter name and a registration date as text. Unlike most lists here it has setters for
 * totalCount and items, so both can be replaced in place. setItems keeps the list reference it is
 * given, so later changes to that list show through getItems.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CzListBean {

    public int totalCount;
    public List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        public int id;
        public String name;
        public String mobile;
        public int cardCategoryId;
        public String shortTitle;
        public String inviterName;  //邀请人
        public String regDate;

        public int getCardCategoryId() {
            return cardCategoryId;
        }

        public int getId() {
            return id;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getShortTitle() {
            return shortTitle;
        }


    }
}

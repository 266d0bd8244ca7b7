/*
 * Paged coupon list: result holds items plus an int totalCount. Each item carries an id, two int
 * type codes, a title, an end time and a condition.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class CouponsListBean {
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;
        public int totalCount;

        @Getter
        public static class ItemsBean {
            public String id;
            public int type;
            public int discountType;
            public String title;
            public String endTime;
            /**
             * A double cannot hold amounts like 0.1 exactly, so format it before display or
             * comparison.
             */
            public double price;
            public String useCondition;
        }
    }
}

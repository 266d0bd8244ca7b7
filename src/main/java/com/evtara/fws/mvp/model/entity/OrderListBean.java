/*
 * Order list page. Three counters are kept as strings next to a result that holds items and an int
 * totalCount.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class OrderListBean {
    public String underwayNum;
    public String finishNum;
    public String allNum;
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;
        public int totalCount;

        @Getter
        public static class ItemsBean {
            /**
             * Each item keeps auditStatus as an int, while bonus, mobile, tagsTitle, timeCreat and
             * tjr stay as raw strings.
             */
            public int auditStatus;
            public String bonus;
            public String mobile;
            public String tagsTitle;
            public String timeCreat;
            public String tjr;
        }
    }
}

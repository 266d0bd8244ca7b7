/*
 * Holds one page of withdrawal records: result carries the items, each with a price, a creation
 * time and a status code, plus totalCount.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class WithDrawListBean {
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;
        public int totalCount;

        @Getter
        public static class ItemsBean {
            public double price;
            public String createTime;
            public int status;
        }
    }
}

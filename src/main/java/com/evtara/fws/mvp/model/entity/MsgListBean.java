/*
 * Paged message list: result holds items and an int totalCount, and each item keeps its content
 * and createTime as strings.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class MsgListBean {
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;
        public int totalCount;

        @Getter
        public static class ItemsBean {
            public String content;
            public String createTime;
        }
    }
}

/*
 * Holds a paged notice listing. page, pageSize and totalCount are stored next to two lists: result
 * for regular entries and resultTopList for top entries.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class NoticeListBean {
    public int page;
    public int pageSize;

    public List<ResultBean> result;
    public List<ResultTopListBean> resultTopList;
    public int totalCount;

    @Getter
    public static class ResultBean {
        public int commentSum;
        public String description; //摘要
        public String externalLink; //最终n外部链接
        public int id;
        public List<String> imagesList;
        public int readSum;
        public String title; //标题
    }

    /**
     * Has the same fields as ResultBean except description and imagesList, so top entries carry no
     * summary or images.
     */
    @Getter
    public static class ResultTopListBean {
        public int commentSum;
        public String externalLink; //最终n外部链接
        public int id;
        public int readSum;
        public String title; //标题
    }
}

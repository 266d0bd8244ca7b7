/*
 * Statistics payload: tiles whose count and unit are strings, each with an icon, a title and an
 * int type, plus a list of year strings.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class CountsBean {
    public List<CollectListBean> collectList;
    public List<String> yearList;

    @Getter
    public static class CollectListBean {
        public String cnt;
        public String unit;
        public String icon;
        public String title;
        public int type;
    }
}

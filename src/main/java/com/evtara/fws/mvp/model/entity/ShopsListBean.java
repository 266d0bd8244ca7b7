/*
 * Paged shop list: result holds items and an int totalCount. Each item keeps picture and tagsName
 * as string lists, score as a string, and stars and businessType as ints.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class ShopsListBean {
    public ResultBean result;

    @Getter
    public static class ResultBean {
        public List<ItemsBean> items;
        public int totalCount;

        @Getter
        public static class ItemsBean {
            public String id;
            public String name;
            public String address;
            /**
             * A string, so sorting or comparing by distance would need parsing first.
             */
            public String distanceString;
            public List<String> picture;
            public String score;
            public int stars;
            public int businessType;
            public List<String> tagsName;
        }
    }
}

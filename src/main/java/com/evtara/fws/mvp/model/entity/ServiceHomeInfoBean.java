/*
 * Service home payload: carousel entries with url, link and name, and a discover list of
 * NewsTopBean items.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class ServiceHomeInfoBean {
    public List<CarouselBean> carousel;
    public List<NewsTopBean> discoverList;

    @Getter
    public static class CarouselBean {
        public String url;
        public String link;
        public String name;
    }

    @Getter
    public static class NewsTopBean {
        public String id;
        public String title;
        /**
         * The value is one string, so it must be parsed as JSON before any element can be loaded.
         */
        public String image; //图片地址的JSON数组
        public String externalLink;
    }
}

/*
 * Pairs a provider record, which includes a staff list, pictures and tag ids, with a list of tags
 * that each have an id, a title and an int type. All four classes get Lombok getters.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class ShopInfoBean {
    public CarServiceProviderVoBean carServiceProviderVo;
    public List<TagsBean> tags;

    @Getter
    public static class CarServiceProviderVoBean {
        public String address;
        public String businessTime;
        public int businessType;
        public String district;
        /**
         * Ids here are Strings, both for the provider and its staff, unlike the int ids in
         * ShopDetailBean's artisan class.
         */
        public String id;
        public String initiationTime;
        public int isShow;
        public String name;
        public String realMobile;
        public List<StaffBean> carServiceProviderArtisanList;
        public List<String> picture;
        /**
         * tagsId is a list of String ids, the same type as TagsBean.id.
         */
        public List<String> tagsId;

        @Getter
        public static class StaffBean {
            public String avatar;
            public String id;
            public String mobile;
            public String name;
        }
    }

    @Getter
    public static class TagsBean {
        public String id;
        public String title;
        public int type;
    }
}

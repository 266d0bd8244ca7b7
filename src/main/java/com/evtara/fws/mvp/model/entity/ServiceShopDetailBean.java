/*
 * Wraps one service provider's detail under service: address, hours, distance as an int and as a
 * preformatted string, grade, score and stars, coordinates kept as strings, pictures, tag names
 * and a staff list. All classes get Lombok getters.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

@Getter
public class ServiceShopDetailBean {

    public ServiceBean service;

    @Getter
    public static class ServiceBean {
        public String address;
        public String businessTime;
        /**
         * distance and distanceString are independent fields, and nothing here computes one from
         * the other.
         */
        public int distance;
        public String distanceString;
        public int grade;
        public int isShow;
        public String latitude;
        public String longitude;
        public String mobile;
        public String name;
        public double score;
        public int stars;
        public int totalArtisan;
        public List<CarServiceProviderArtisanListBean> carServiceProviderArtisanList;
        public List<String> picture;
        public List<String> tagsName;

        @Getter
        public static class CarServiceProviderArtisanListBean {
            public String avatar;
            public int carServiceProviderId;
            public int id;
            public String mobile;
            public String name;
        }
    }
}

/*
 * Holds a service provider's detail at the top level, whereas ServiceShopDetailBean nests it under
 * service. The location is split into province, city, district and address, alongside hours,
 * grade, stars, score, staff count, pictures, tags and a staff list. Every field is public and
 * also has a hand-written getter that returns the stored value unchanged, so unset reference
 * fields come back as null.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class ShopDetailBean {
    public String address;
    public String businessTime;
    public String city;
    /**
     * Only the preformatted distance string is kept here. Unlike ServiceShopDetailBean, there is
     * no numeric distance field and no coordinates.
     */
    public String distanceString;
    public int grade; // 驾培等级
    public String district;
    public int isShow;
    public String name;
    public String province;
    public String realMobile;
    public int stars; // 星级
    public int totalArtisan; // 教练数
    public double score;
    public List<CarServiceProviderArtisanListBean> carServiceProviderArtisanList; // 服务商员工id，名字，电话
    public List<String> picture; // 服务商图片
    public List<String> tagsName; // 服务商标签

    public String getAddress() {
        return address;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getGrade() {
        return grade;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getRealMobile() {
        return realMobile;
    }

    public int getStars() {
        return stars;
    }

    public int getTotalArtisan() {
        return totalArtisan;
    }

    public double getScore() {
        return score;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through it changes this bean.
     */
    public List<CarServiceProviderArtisanListBean> getCarServiceProviderArtisanList() {
        return carServiceProviderArtisanList;
    }

    public List<String> getPicture() {
        return picture;
    }

    public List<String> getTagsName() {
        return tagsName;
    }

    public String getDistanceString() {
        return distanceString;
    }

    /**
     * Has the same five fields as the artisan class nested in ServiceShopDetailBean, but uses
     * hand-written getters instead of Lombok.
     */
    public static class CarServiceProviderArtisanListBean {
        public String avatar;
        public int carServiceProviderId;
        public int id;
        public String mobile;
        public String name;

        public String getAvatar() {
            return avatar;
        }

        public int getCarServiceProviderId() {
            return carServiceProviderId;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}

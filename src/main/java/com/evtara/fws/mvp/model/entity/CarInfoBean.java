/*
 * Describes one car: name, plate, brand, fuel type and membership card title as strings, plus an
 * int membership flag. memberType reads 0 when unset, which the note gives as the not-opened
 * value.
 */
package com.evtara.fws.mvp.model.entity;

public class CarInfoBean {
    public String name;    //车辆名称
    public String carNumber;   //车牌号
    public String brand;   //品牌
    public int memberType; //0：未开通，1：已开通
    public String vipCardCategoryTitle;    //会员卡名称
    public String gasolineType;

    public String getBrand() {
        return brand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getGasolineType() {
        return gasolineType;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
    }

    public String getVipCardCategoryTitle() {
        return vipCardCategoryTitle;
    }
}

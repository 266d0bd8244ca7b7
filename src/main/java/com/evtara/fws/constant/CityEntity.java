package com.evtara.fws.constant;

/**
 * Plain holder of six strings, all null until set. The fields are public, so the setters are not
 * the only way to change them.
 */
public class CityEntity {
    public String name ;
    public String code ;
    public String district ;
    public String city ;
    public String province ;
    public String cityFirst ;//拼音首字母

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityFirst() {
        return cityFirst;
    }

    public void setCityFirst(String cityFirst) {
        this.cityFirst = cityFirst;
    }
}

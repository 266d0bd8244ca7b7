/*
 * Holds five strings, name, mobile, nowTime, title and useCondition, each returned as stored and
 * null when unset.
 */
package com.evtara.fws.mvp.model.entity;

public class DetailCouponBean {

    public String name;
    public String mobile;

    public String nowTime;
    public String title;
    public String useCondition;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUseCondition() {
        return useCondition;
    }
}

/*
 * Holds three strings, payChannel, wechat and alipay. No logic ties the channel to either of the
 * other two.
 */
package com.evtara.fws.mvp.model.entity;

public class EarnestPayBean {
    public String wechat;
    public String payChannel;
    public String alipay;

    public String getAlipay() {
        return alipay;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getWechat() {
        return wechat;
    }
}

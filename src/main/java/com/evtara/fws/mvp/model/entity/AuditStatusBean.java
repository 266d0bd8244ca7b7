/*
 * Wraps one int status code, which reads 0 when never assigned.
 */
package com.evtara.fws.mvp.model.entity;

public class AuditStatusBean {
    public int value; //1：服务端已下单；2：服务端已签约；3：向服务端发起协议付定金成功；4：向服务端申请退款成功

    public int getValue() {
        return value;
    }
}

/*
 * Wraps one parameter value as a String, so its codes must be compared with equals, not ==.
 */
package com.evtara.fws.mvp.model.entity;

public class EarnestBean {
    public String paramValue; //1-完成单子2-车主直付
    public String getParamValue() {
        return paramValue;
    }
}

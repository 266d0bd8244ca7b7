/*
 * Carries four strings: amount, info, step1 and step2. The empty constructor leaves them all null
 * until they are assigned.
 */
package com.evtara.fws.mvp.model.entity;

public class ApplyCashBean {

    public String amount;
    public String info;
    public String step1;
    public String step2;

    public ApplyCashBean() {

    }

    public String getAmount() {
        return amount;
    }


    public String getInfo() {
        return info;
    }

    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }
}

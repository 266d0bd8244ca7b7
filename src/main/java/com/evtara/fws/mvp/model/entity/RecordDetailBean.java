/*
 * Holds a record's detail: account info, amount, creation time, message, order number and a
 * schedule with three fixed steps. Each StepBean carries an int isGetTo, a text and a time, and
 * all classes get Lombok getters.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

@Getter
public class RecordDetailBean {
    public String accountInfo;
    public String amount;
    public String createTime;
    public String msg;
    public String orderNumber;
    public ScheduleBean schedule;

    @Getter
    public static class ScheduleBean {
        public StepBean step1;
        public StepBean step2;
        public StepBean step3;

        @Getter
        public static class StepBean {
            public int isGetTo;
            public String text;
            public String time;
        }
    }
}

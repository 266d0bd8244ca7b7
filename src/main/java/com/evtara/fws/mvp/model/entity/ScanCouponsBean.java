/*
 * Result of using a scanned coupon, with the same fields as a coupon list item except id.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

@Getter
public class ScanCouponsBean {
    public UseCouponResultBean useCouponResult;

    @Getter
    public static class UseCouponResultBean {
        public int type;
        public int discountType;
        public String title;
        public String endTime;
        public double price;
        public String useCondition;
    }
}

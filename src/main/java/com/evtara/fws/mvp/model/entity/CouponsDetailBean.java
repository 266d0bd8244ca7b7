/*
 * Wraps one coupon's detail, reached through getCouponDetails(). It holds a double price, an int
 * discount type code, and strings for title, start and end times, use condition, intro, use time
 * and rules.
 */
package com.evtara.fws.mvp.model.entity;

public class CouponsDetailBean {
    public CommentDetailsBean couponDetails;

    public CommentDetailsBean getCouponDetails() {
        return couponDetails;
    }

    public static class CommentDetailsBean {
        public double price;
        public int discountType;
        public String title;
        /**
         * The start and end times are plain strings, so ordering or range checks need parsing
         * first.
         */
        public String startTime;
        public String endTime;
        public String useCondition;
        public String intro;
        public String useTime;
        public String useRules;

        public int getDiscountType() {
            return discountType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntro() {
            return intro;
        }

        public double getPrice() {
            return price;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getUseRules() {
            return useRules;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}

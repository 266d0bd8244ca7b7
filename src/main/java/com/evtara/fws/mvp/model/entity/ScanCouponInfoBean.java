/*
 * Pairs a car, which carries only a license number, with a coupon that carries two int codes,
 * cancelType and type. getCar and getCoupon return the nested objects as stored, so either one can
 * be null if it was never set.
 */
package com.evtara.fws.mvp.model.entity;

public class ScanCouponInfoBean {

    public CarBean car;
    public CouponBean coupon;

    public CarBean getCar() {
        return car;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class CarBean {
        public String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }
    }

    public static class CouponBean {
        /**
         * cancelType : 作废类型 ; 1:车牌不符
         */
        public int cancelType;

        public int getCancelType() {
            return cancelType;
        }

        /**
         * type : 优惠券类型 1:代金券,2,体验券;3。训练大师会员权益
         */
        public int type;

        public int getType() {
            return type;
        }
    }
}

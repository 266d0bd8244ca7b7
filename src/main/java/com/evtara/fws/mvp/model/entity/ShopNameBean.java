/*
 * Exposes a provider's name and an int isContract value nested under carServiceProviderVo.
 * getCarServiceProviderVo returns null if that object is not set.
 */
package com.evtara.fws.mvp.model.entity;

public class ShopNameBean {

    public NameBean carServiceProviderVo;

    public NameBean getCarServiceProviderVo() {
        return carServiceProviderVo;
    }

    public static class NameBean {
        public int isContract;
        public String name;

        public int getIsContract() {
            return isContract;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds the detail of one service order. It has a nested car detail holding the licence number and
 * a nested payment breakdown. Order-level fields cover ids, title, a type code, four time strings,
 * price, status codes, a remark, one picture string and five string lists. The nested objects are
 * separate fields that may be null, so getCarDetail().getLicenseNumber() throws
 * NullPointerException when carDetail was never set. Getters return each field as stored, with no
 * defaults.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CarefreeDetailBean {

    public carDetailBean carDetail;

    public paymentDetailBean paymentDetail;

    public String serviceId;
    public String title;
    public int type;//订单业务类型：1门到门代驾小程序服务业务，2同城配服务业务，3司机招聘模块业务，4急送到小程序业务,自由服务
    public String createTime;
    public String subscribeTime;
    public String accidentFinishTime;
    public String cancelTime;
    /**
     * paymentDetail also has a servicePrice field. The two are separate fields and nothing here
     * keeps them equal.
     */
    public double servicePrice;
    public int servicStatus;
    public int serviceGoodsSubsetId;
    public String remark;
    /**
     * This is a single string, while serviceOrderPicture2 below is a list. The two are independent
     * fields.
     */
    public String serviceOrderPicture;
    public List<String> maintenanceList;
    public List<String> maintenanceList2;
    public List<String> oldNewCompareList;
    public List<String> serviceInvoice;
    public List<String> serviceOrderPicture2;

    public carDetailBean getCarDetail() {
        return carDetail;
    }

    public paymentDetailBean getPaymentDetail() {
        return paymentDetail;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getAccidentFinishTime() {
        return accidentFinishTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public int getServicStatus() {
        return servicStatus;
    }

    public int getServiceGoodsSubsetId() {
        return serviceGoodsSubsetId;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceOrderPicture() {
        return serviceOrderPicture;
    }

    public List<String> getMaintenanceList() {
        return maintenanceList;
    }

    public List<String> getMaintenanceList2() {
        return maintenanceList2;
    }

    public List<String> getOldNewCompareList() {
        return oldNewCompareList;
    }

    public List<String> getServiceInvoice() {
        return serviceInvoice;
    }

    public List<String> getServiceOrderPicture2() {
        return serviceOrderPicture2;
    }

    /**
     * Wraps only the licence number. The CheerOrderListBean items carry licenseNumber directly on
     * each item instead.
     */
    public static class carDetailBean {

        public String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }
    }

    /**
     * Splits the price into a platform share and a user share. Nothing here checks that
     * platformUndertakePrice plus userUndertakePrice equals servicePrice, and double sums may not
     * match exactly: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class paymentDetailBean {

        public double platformUndertakePrice;
        public double servicePrice;
        public double userUndertakePrice;

        public double getPlatformUndertakePrice() {
            return platformUndertakePrice;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public double getUserUndertakePrice() {
            return userUndertakePrice;
        }
    }
}

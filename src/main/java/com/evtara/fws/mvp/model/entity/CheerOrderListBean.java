/*
 * Holds an order list response made of two double totals, cancelAmount and liquidationAmount, and
 * a page object with totalCount and that page's items. Each item describes one service order with
 * ids, titles, name, plate, four time strings, price, status and type codes, and oil litres as
 * text. The items are reached in two steps, getPage().getItems(). If page is null, the first call
 * returns null and the second throws.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CheerOrderListBean {
    public double cancelAmount;
    public double liquidationAmount;
    public PageBean page;

    public double getCancelAmount() {
        return cancelAmount;
    }

    public double getLiquidationAmount() {
        return liquidationAmount;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * totalCount is set independently of items, so it may differ from items.size(). Use items
         * for the entries actually held.
         */
        public int totalCount;
        public List<ItemDetailBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemDetailBean> getItems() {
            return items;
        }

        /**
         * This class is nested inside PageBean, so outside code refers to it as
         * CheerOrderListBean.PageBean.ItemDetailBean. Types with the same simple name also exist
         * in BalanceRecordListBean and InitWithDrawBean.PageBean, with different fields.
         */
        public static class ItemDetailBean {
            public String serviceId;
            public String goodTitle;
            public String name;
            public String licenseNumber;
            public String subscribeTime;
            public String accidentFinishTime;
            public String cancelTime;
            public double servicePrice;
            public int servicStatus;
            public int carefreeType;
            public int subsetId;
            public int serviceMode;
            /**
             * oilLitre is a String, so arithmetic on it needs a parse, which fails on null or
             * non-numeric text.
             */
            public String oilLitre;
            public String createTime;

            public String getAccidentFinishTime() {
                return accidentFinishTime;
            }

            public String getCancelTime() {
                return cancelTime;
            }

            public int getCarefreeType() {
                return carefreeType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodTitle() {
                return goodTitle;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getName() {
                return name;
            }

            public String getOilLitre() {
                return oilLitre;
            }

            public int getServicStatus() {
                return servicStatus;
            }

            public String getServiceId() {
                return serviceId;
            }

            public int getServiceMode() {
                return serviceMode;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public String getSubscribeTime() {
                return subscribeTime;
            }

            public int getSubsetId() {
                return subsetId;
            }

        }
    }
}

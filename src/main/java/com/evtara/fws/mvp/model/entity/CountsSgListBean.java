/*
 * Holds one page of records under result: paging ints plus items. Each item has ids, a name, a
 * plate, a title, a time and a price held as text. The entries are reached through
 * getResult().getItems(), and if result is null the second call throws.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class CountsSgListBean {
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The paging values are stored separately, and nothing here derives one from another or
         * checks them against items.size().
         */
        public int isMore;
        public int page;
        public int pageSize;
        public int startIndex;
        public int totalCount;
        public int totalPage;
        public List<ItemsBean> items;

        public int getIsMore() {
            return isMore;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * legworkerId and uid are ints and read 0 when unset, while the other item fields are
             * strings that read null.
             */
            public int legworkerId;
            /**
             * providerPrice is a String, so summing prices needs a parse, which fails on null or
             * non-numeric text.
             */
            public String providerPrice;
            public String licenseNumber;
            public String title;
            public String legworkerName;
            public String time;
            public int uid;

            public int getLegworkerId() {
                return legworkerId;
            }

            public String getLegworkerName() {
                return legworkerName;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getProviderPrice() {
                return providerPrice;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getUid() {
                return uid;
            }
        }
    }
}

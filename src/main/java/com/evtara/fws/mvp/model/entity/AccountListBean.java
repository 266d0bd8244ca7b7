/*
 * Holds a list of account entries, each with address, id, name and mobile as strings plus a
 * selection flag. The getters return fields as stored, so a list that was never set comes back
 * null.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class AccountListBean {
    public List<itemBean> accountList;

    public List<itemBean> getAccountList() {
        return accountList;
    }

    public static class itemBean {
        public String address;
        public String id;
        public String name;
        public String realMobile;
        /**
         * Defaults to false and is the only field in the entry with a setter, so the selection can
         * be toggled in place on a listed entry.
         */
        public boolean isSelect;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRealMobile() {
            return realMobile;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

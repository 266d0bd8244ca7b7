/*
 * Lists banks available for withdrawal, each with id, name and icon. Its nested type is also named
 * BankListBean, so inside this file that name means the nested class, not the top-level
 * BankListBean in the same package.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class BankListSupportBean {

    public List<BankListBean> withdrawBankList;
    public static class BankListBean{
        public String id;
        public String bankName;
        public String icon;

        public String getBankName() {
            return bankName;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }
    }

    public List<BankListBean> getWithdrawBankList() {
        return withdrawBankList;
    }
}

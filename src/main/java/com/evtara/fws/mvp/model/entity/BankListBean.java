/*
 * Lists bank cards, each with id, bank name, icon and card number as strings.
 * InitWithDrawBean.BankCardsBean has the same four fields but is a distinct type, so a list of one
 * can't be passed where the other is expected.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class BankListBean {
    public List<BankCardBean> bankCardList;
    public static class BankCardBean{
        public String id;
        public String bankName;
        public String icon;
        public String cardNumber;

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }
    }

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }
}

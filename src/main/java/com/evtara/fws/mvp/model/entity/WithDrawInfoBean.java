/*
 * Holds withdrawal data: saved bank cards, three balance figures as doubles and a rules string.
 * The outer class has hand-written getters, and BankCardBean gets Lombok getters.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

import lombok.Getter;

public class WithDrawInfoBean {
    public List<BankCardBean> bankCardList;
    /**
     * The three balances are stored as received, and nothing here computes or checks one against
     * the others.
     */
    public double noWithdrawBalance;
    public double totalBalance;
    public double withdrawBalance;
    public String withdrawRules;

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }

    public double getNoWithdrawBalance() {
        return noWithdrawBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public String getWithdrawRules() {
        return withdrawRules;
    }

    @Getter
    public static class BankCardBean {
        //银行名称
        public String bankName;
        //银行卡号
        public String cardNumber;
        //银行卡icon
        public String icon;
        //改做我们唯一id
        public String id;
    }
}

/*
 * Gathers the data for starting a withdrawal: balance and tips as text, time strings, payee name
 * and number, a flag for whether payee info is bound, bank cards, and a page of balance records.
 * BankCardsBean and PageBean.ItemDetailBean repeat the fields of BankListBean.BankCardBean and
 * BalanceRecordListBean.ItemDetailBean but are separate classes. Values must be copied field by
 * field to move between them.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

public class InitWithDrawBean {

    public PageBean page;
    public String withdrawalTime;
    public String payeeName;
    /**
     * Reads 0 when unset, which the note gives as not bound.
     */
    public int payInfoExist;   //	Length: 10	是否绑定提现人信息：0否，1是
    public String payeeNumber;
    public String balanceTips; //余额提示
    public String moneyToAccountTime;// 微信返还时间
    public List<BankCardsBean> bankCards;
    /**
     * newBalance is a String, so comparing it with an amount needs parsing, which fails on null or
     * non-numeric text.
     */
    public String newBalance;

    public String getBalanceTips() {
        return balanceTips;
    }

    public List<BankCardsBean> getBankCards() {
        return bankCards;
    }

    public String getMoneyToAccountTime() {
        return moneyToAccountTime;
    }

    public String getNewBalance() {
        return newBalance;
    }

    public PageBean getPage() {
        return page;
    }

    public String getWithdrawalTime() {
        return withdrawalTime;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeNumber() {
        return payeeNumber;
    }

    public int getPayInfoExist() {
        return payInfoExist;
    }


    public static class BankCardsBean {
        public String id;
        public String bankName;
        public String icon;
        public String cardNumber;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIcon() {
            return icon;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }

    /**
     * This PageBean has only items and no totalCount, unlike BalanceRecordListBean, so a full
     * record count isn't available from this object.
     */
    public static class PageBean {
        public List<ItemDetailBean> items;

        public List<ItemDetailBean> getItems() {
            return items;
        }

        public static class ItemDetailBean {
            public double balance;
            public String createTime;
            public String id;
            public String incomeExpenses;
            public int type;
            public String typeText;
            public int withdrawalState;

            public double getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getIncomeExpenses() {
                return incomeExpenses;
            }

            public int getType() {
                return type;
            }

            public String getTypeText() {
                return typeText;
            }

            public int getWithdrawalState() {
                return withdrawalState;
            }
        }
    }
}

/*
 * Holds one page of balance records: items holds the entries and totalCount holds a separate
 * count. Nothing here ties the two together, so totalCount may differ from items.size(), and items
 * is null if it was never set.
 */
package com.evtara.fws.mvp.model.entity;

import java.util.List;

/**
 * 收支明细列表
 */
public class BalanceRecordListBean {
    public List<ItemDetailBean> items;

    public int totalCount;

    /**
     * Each record has an id, a creation time as text, a double balance, an income or expense text,
     * a numeric type with its display text, and a withdrawal state code.
     * InitWithDrawBean.PageBean.ItemDetailBean has the same fields but is a distinct type, so one
     * can't be assigned to the other.
     */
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

    public List<ItemDetailBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }
}

/*
 * Adapter for the account rows: each row is inflated from item_account_manager_list and shows only
 * the account's mobile number.
 */
package com.evtara.fws.mvp.ui.moduleD;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.ManagerAccountBean;

import java.util.List;

public class AddAccountManagerAdapter extends BaseQuickAdapter<ManagerAccountBean.itemBean, BaseViewHolder> {
    public AddAccountManagerAdapter(@Nullable List<ManagerAccountBean.itemBean> data) {
        super(R.layout.item_account_manager_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerAccountBean.itemBean item) {
        // A null item leaves the recycled row showing its previous text.
        if (item == null) return;
        helper.setText(R.id.tv_mobile, item.getMobile());
    }
}

/*
 * Adapts a list of CountsSgListBean item entries to RecyclerView rows inflated from
 * item_counts_sg. setData keeps the caller's list reference and redraws, so later changes the
 * caller makes to that list appear after a notifyDataSetChanged call. Each bound row copies the
 * licence number, price, time, name and title into CountsHolder's text views, and writes only the
 * values that are not empty.
 */
package com.evtara.fws.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.fws.R;
import com.evtara.fws.mvp.model.entity.CountsSgListBean;
import com.evtara.fws.util.TTUtil;

import java.util.List;

public class CountsSgListAdapter extends RecyclerView.Adapter<CountsSgListAdapter.CountsHolder> {

    public final LayoutInflater inflater;
    /**
     * Null until setData is first called; getItemCount reports 0 while it is null.
     */
    public List<CountsSgListBean.ResultBean.ItemsBean> items;

    public CountsSgListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CountsSgListAdapter.CountsHolder holder, int position) {
        if (!TextUtils.isEmpty(items.get(position).getLicenseNumber())) {
            holder.mTvLicence.setText(items.get(position).getLicenseNumber());
        }
        if (!TextUtils.isEmpty(items.get(position).getProviderPrice())) {
            // The price string is parsed as a double, formatted by TTUtil.formatPrice and prefixed
            // with a yuan sign. A string that is not a number makes parseDouble throw
            // NumberFormatException.
            holder.mTvMoney.setText("¥" + TTUtil.formatPrice(Double.parseDouble(items.get(position).getProviderPrice())));
        }
        if (!TextUtils.isEmpty(items.get(position).getTime())) {
            holder.mTvTime.setText(items.get(position).getTime());
        }
        if (!TextUtils.isEmpty(items.get(position).getLegworkerName())) {
            holder.mTvTtx.setText("替替侠：" + items.get(position).getLegworkerName());
        }
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.mTvType.setText("维修类型：" + items.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CountsSgListAdapter.CountsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take parent's layout params,
        // while RecyclerView adds the view itself.
        return new CountsSgListAdapter.CountsHolder(inflater.inflate(R.layout.item_counts_sg, parent, false));
    }

    public void setData(List<CountsSgListBean.ResultBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class CountsHolder extends RecyclerView.ViewHolder {
        public TextView mTvLicence;
        public TextView mTvMoney;
        public TextView mTvTime;
        public TextView mTvTtx;
        public TextView mTvType;

        public CountsHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns the text view fields through
            // CountsSgListAdapter$CountsHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
